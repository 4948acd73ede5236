#ifdef GL_ES
precision mediump float;
#endif

varying vec4 v_color;
varying vec2 v_texCoords;
varying vec2 v_position;

// Unit 0: the darkness texture; unit 1: the light mask, whose alpha is the light.
uniform sampler2D u_texture;
uniform sampler2D u_mask;
// Top-left corner of the 256x256 mask in screen pixels, y down from the top of the 800 px screen.
uniform float fPosX;
uniform float fPosY;
// Strength of the light, 0 to 1.
uniform float fIntensity;

void main() {
    vec4 color = v_color * texture2D(u_texture, v_texCoords);
    vec2 maskCoords = vec2(v_position.x - fPosX, 800.0 - v_position.y - fPosY) / 256.0;
    // No light outside the mask.
    float inside = step(0.0, maskCoords.x) * step(maskCoords.x, 1.0) * step(0.0, maskCoords.y) * step(maskCoords.y, 1.0);
    float light = texture2D(u_mask, maskCoords).a * inside * fIntensity;
    gl_FragColor = vec4(color.rgb, color.a * (1.0 - light));
}
