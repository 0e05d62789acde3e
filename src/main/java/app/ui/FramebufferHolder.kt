/*
 * Creates and frees an off-screen GLES20 render target. allocate generates a framebuffer, a
 * renderbuffer and a texture, gives the texture RGB storage and the renderbuffer 16-bit depth
 * storage of the same width and height, and attaches both to the framebuffer. bind makes that
 * framebuffer the current target, and delete frees each handle that is nonzero. Every call needs a
 * GL context current on the calling thread.
 */
package app.ui

import android.opengl.GLES20

// Owns a framebuffer with an RGB color texture and a 16-bit depth renderbuffer.
class FramebufferHolder {
    @JvmField
    var fbo: IntArray = intArrayOf(0)

    @JvmField
    var rbo: IntArray = intArrayOf(0)

    var texId: IntArray = intArrayOf(0)

    fun allocate(width: Int, height: Int) {
    GLES20.glGenFramebuffers(1, this.fbo, 0)
    GLES20.glGenRenderbuffers(1, this.rbo, 0)
    GLES20.glGenTextures(1, this.texId, 0)
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.texId[0])
    // Passing null as the pixel data reserves width × height RGB storage without uploading any
    // pixels.
    GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D,
        0,
        GLES20.GL_RGB,
        width,
        height,
        0,
        GLES20.GL_RGB,
        GLES20.GL_UNSIGNED_BYTE,
        null)
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST)
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST)
    GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, this.rbo[0])
    GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, width, height)
    // The framebuffer must be bound before the attach calls below, and it is still bound when
    // allocate returns.
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.fbo[0])
    GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER,
        GLES20.GL_COLOR_ATTACHMENT0,
        GLES20.GL_TEXTURE_2D,
        this.texId[0],
        0)
    GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER,
        GLES20.GL_DEPTH_ATTACHMENT,
        GLES20.GL_RENDERBUFFER,
        this.rbo[0])
    GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER)
}

    fun bind() {
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.fbo[0])
}

    fun delete() {
        // GL never hands out name 0, so a zero entry means not allocated; resetting each entry to
        // 0 makes a second delete free nothing.
        if (this.texId[0] != 0) {
            val tex = this.texId
            GLES20.glDeleteTextures(1, tex, 0)
            this.texId[0] = 0
        }
        if (this.rbo[0] != 0) {
            val ro = this.rbo
            GLES20.glDeleteRenderbuffers(1, ro, 0)
            this.rbo[0] = 0
        }
        if (this.fbo[0] != 0) {
            val fbo = this.fbo
            GLES20.glDeleteFramebuffers(1, fbo, 0)
            this.fbo[0] = 0
        }
}
}
