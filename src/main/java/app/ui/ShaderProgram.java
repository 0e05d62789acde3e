/*
 * Compiles and links a GLES 2.0 program from vertex and fragment source, then looks up a position
 * attribute and two uniforms, a matrix and an alpha. The GL error labels and the three location
 * names are built at run time from seed values. use binds the program, points the position
 * attribute at GlUtil's shared vertex buffer, and resets the matrix to GlUtil's and alpha to 1.
 * Every method issues GL calls, so it has to run on a thread with a current GL context, and delete
 * releases the program.
 */
package app.ui;

import android.opengl.GLES20;

public abstract class ShaderProgram {
    /**
     * The locations are set to -1 in the constructor until loadLocations fills them. GL also
     * returns -1 for a name it cannot find in the linked program.
     */
    public int alphaLocation;
    public int matrixLocation;
    public int positionLocation;
    /**
     * programId is assigned only after the link check passes. If linking fails, the constructor
     * throws and no object is returned.
     */
    public int programId;

    public ShaderProgram(String vertexShaderCode, String fragmentShaderCode) {
        int shaderDecode0 = SeedSource.nextValue();
        // (a | k) & (~a | ~k) equals a XOR k, so each key here is a seed XORed with a constant and
        // cut to 16 bits. The same pattern produces every label and name in this class.
        short l0 = (short) ((shaderDecode0 | 0xffffd0ab) & ((shaderDecode0 ^ (-1)) | (~0xffffd0ab)));
        int shaderDecode1 = SeedSource.nextValue();
        String attachLabel = StringCrypt.decode("", l0, (short) ((shaderDecode1 | 0xffffbe48) & ((shaderDecode1 ^ (-1)) | (~0xffffbe48))));
        int shaderDecode2 = SeedGenerator.nextValue();
        String linkErrorPrefix = ZipEntryVerifier.decode("", (short) ((shaderDecode2 | 0xffffc76a) & ((shaderDecode2 ^ (-1)) | (~0xffffc76a))));
        this.positionLocation = -1;
        this.matrixLocation = -1;
        this.alphaLocation = -1;
        // -1 marks an object not yet created, so the catch deletes only the shaders and program
        // that were actually made.
        int vertexShader = -1;
        int fragmentShader = -1;
        int program = -1;
        // Anything that fails before the program is linked releases the shaders and the program
        try {
            vertexShader = GlUtil.compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderCode);
            fragmentShader = GlUtil.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode);
            program = GLES20.glCreateProgram();
            int shaderDecode3 = PcgRandom.nextValue();
            String createLabel = ComposeTextUtils.decodeMessage("", (short) ((shaderDecode3 | 0xffffffe6) & ((shaderDecode3 ^ (-1)) | (~0xffffffe6))));
            GlUtil.checkGlError(createLabel);
            GLES20.glAttachShader(program, vertexShader);
            GlUtil.checkGlError(attachLabel);
            GLES20.glAttachShader(program, fragmentShader);
            GlUtil.checkGlError(attachLabel);
            GLES20.glLinkProgram(program);
            int[] linkStatus = new int[1];
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
            // A link status of 1 is GL_TRUE. Any other value throws with the program's info log
            // appended to the prefix, and the catch below then releases the GL objects.
            if (linkStatus[0] != 1) {
                throw new IllegalStateException(new StringBuilder(linkErrorPrefix).append(GLES20.glGetProgramInfoLog(program)).toString());
            }
            this.programId = program;
        } catch (IllegalArgumentException | IllegalStateException e) {
            if (vertexShader != -1) {
                GLES20.glDeleteShader(vertexShader);
            }
            if (fragmentShader != -1) {
                GLES20.glDeleteShader(fragmentShader);
            }
            if (program != -1) {
                GLES20.glDeleteProgram(program);
            }
            throw e;
        }
        // Locations are looked up only after a successful link, because GL reports attribute and
        // uniform locations only for linked programs.
        loadLocations();
    }

    /**
     * Static entry point that runs the lookup again on an existing program and replaces all three
     * locations.
     */
    public static void queryLocations(ShaderProgram program) {
        program.loadLocations();
    }

    private void loadLocations() {
        int shaderDecode0 = RandomSource2.nextValue();
        short l0 = (short) ((shaderDecode0 | 0xe0c) & ((shaderDecode0 ^ (-1)) | (~0xe0c)));
        int shaderDecode1 = RandomSource2.nextValue();
        String positionName = AppInitializer.decode("", l0, (short) ((shaderDecode1 | 0x133d) & ((shaderDecode1 ^ (-1)) | (~0x133d))));
        // Each location is passed, with its name, to GlUtil.checkLocation straight after the
        // lookup.
        this.positionLocation = GLES20.glGetAttribLocation(this.programId, positionName);
        GlUtil.checkLocation(this.positionLocation, positionName);
        int shaderDecode2 = PcgRandom.nextValue();
        short l1 = (short) ((shaderDecode2 | 0xffff9a9b) & ((shaderDecode2 ^ (-1)) | (~0xffff9a9b)));
        int shaderDecode3 = PcgRandom.nextValue();
        short l2 = (short) ((shaderDecode3 | 0xfffff1d4) & ((shaderDecode3 ^ (-1)) | (~0xfffff1d4)));
        int[] codes = new int["".length()];
        CharIterator iterator = new CharIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int c = iterator.next();
            CharCodec codec = CharCodec.of(c);
            // The parentheses matter: each code point becomes c - (l1 + index) + l2, a shift of l2
            // - l1 - index.
            codes[index] = codec.fromValue(codec.toValue(c) - (l1 + index) + l2);
            index++;
        }
        String matrixName = new String(codes, 0, index);
        this.matrixLocation = GLES20.glGetUniformLocation(this.programId, matrixName);
        GlUtil.checkLocation(this.matrixLocation, matrixName);
        int shaderDecode4 = SlotStore.nextValue();
        String alphaName = ComposeTextUtils.decode("", (short) ((shaderDecode4 | 0x5abf) & ((shaderDecode4 ^ (-1)) | (~0x5abf))));
        this.alphaLocation = GLES20.glGetUniformLocation(this.programId, alphaName);
        GlUtil.checkLocation(this.alphaLocation, alphaName);
    }

    public void use() {
        GLES20.glUseProgram(this.programId);
        int shaderDecode0 = SeedGenerator.nextValue();
        short l0 = (short) ((shaderDecode0 | 0xffff986c) & ((shaderDecode0 ^ (-1)) | (~0xffff986c)));
        int shaderDecode1 = SeedGenerator.nextValue();
        String useLabel = DdDemoItems.decode("", l0, (short) ((shaderDecode1 | 0xffffc9f3) & ((shaderDecode1 ^ (-1)) | (~0xffffc9f3))));
        GlUtil.checkGlError(useLabel);
        // The attribute is enabled, then given two floats per vertex, tightly packed with stride
        // 0, from GlUtil.vertexBuffer. With a client-side buffer, GL reads that memory at draw
        // time, so the buffer must stay valid until drawing.
        GLES20.glEnableVertexAttribArray(this.positionLocation);
        int shaderDecode2 = SeedGenerator.nextValue();
        short l1 = (short) ((shaderDecode2 | 0xffffad19) & ((shaderDecode2 ^ (-1)) | (~0xffffad19)));
        int shaderDecode3 = SeedGenerator.nextValue();
        String enableLabel = ZipEntryVerifier.decode("", l1, (short) ((shaderDecode3 | 0xffff8717) & ((shaderDecode3 ^ (-1)) | (~0xffff8717))));
        GlUtil.checkGlError(enableLabel);
        GLES20.glVertexAttribPointer(this.positionLocation, 2, GLES20.GL_FLOAT, false, 0, GlUtil.vertexBuffer);
        int shaderDecode4 = SeedGenerator2.nextValue();
        String pointerLabel = ComposeTextUtils.decodeText("", (short) ((shaderDecode4 | 0x219c) & ((shaderDecode4 ^ (-1)) | (~0x219c))));
        GlUtil.checkGlError(pointerLabel);
        // Uniform calls need this program to be current, which glUseProgram above ensures. Each
        // use resets alpha to 1.
        setMatrix(GlUtil.getMatrix());
        setAlpha(1.0f);
    }

    public void delete() {
        GLES20.glDeleteProgram(this.programId);
    }

    public void setAlpha(float f) {
        // glUniform1f applies to the currently bound program, so setAlpha affects this program
        // only after use. The same holds for setMatrix.
        GLES20.glUniform1f(this.alphaLocation, f);
        int shaderDecode0 = SeedGenerator.nextValue();
        String alphaLabel = ProcessUtils.decode("", (short) ((shaderDecode0 | 0xffffa13a) & ((shaderDecode0 ^ (-1)) | (~0xffffa13a))));
        GlUtil.checkGlError(alphaLabel);
    }

    public void setMatrix(float[] matrix) {
        // Uploads one 4x4 matrix with transpose false, which GLES 2.0 requires. The matrix is read
        // from offset 0 of the array.
        GLES20.glUniformMatrix4fv(this.matrixLocation, 1, false, matrix, 0);
        int shaderDecode0 = SeedSource.nextValue();
        String matrixLabel = CryptoUtils.decode("", (short) ((shaderDecode0 | 0xffffa335) & ((shaderDecode0 ^ (-1)) | (~0xffffa335))));
        GlUtil.checkGlError(matrixLabel);
    }
}
