/*
 * Shader program that draws a texture through one sampler, a 2D vertex position attribute and a
 * 4x4 matrix uniform, targeting HDR or SDR output according to a dynamic range. The first
 * constructor picks a fragment shader source with buildSource, and the second compiles it, passes
 * it to ShaderProgram and then looks up the sampler, position and matrix locations. onDraw binds
 * these for each draw, and setMatrix loads the transform.
 */
package app.ui;

import android.opengl.GLES20;

public class TextureShaderProgram extends ShaderProgram
{
	// OpenGL location of the texture sampler uniform.
	public int texSamplerLocation = -1;
	// OpenGL location of the matrix uniform.
	public int matrixUniformLocation = -1;
	// OpenGL location of the vertex position attribute.
	public int positionLocation = -1;

	public TextureShaderProgram(DynamicRange dynamicRange, ResourceKey key)
	{
		this(dynamicRange, buildSource(dynamicRange, key));
	}

	/**
	 * For a non-HDR range the key is ignored and the empty source is returned. For an HDR range
	 * the key must not be SDR, otherwise Preconditions.checkArgument fails with the built text
	 * followed by the key. The HDR key gives the HDR source, and any other accepted key gives the
	 * SDR source.
	 */
	public static ResourceValue buildSource(DynamicRange dynamicRange, ResourceKey key)
	{
		if (dynamicRange.isHdr())
		{
			boolean supported = key != ResourceKey.SDR;
			short shift = (short) (MaskSource.nextValue() ^ 0x380d);
			short factor = (short) (MaskSource.nextValue() ^ 0x441f);
			int[] decoded = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int length = 0;
			while (reader.hasNext())
			{
				int codePoint = reader.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				decoded[length] = codec.encode(codec.decode(codePoint)
					- (KeyTable.KEYS[length % KeyTable.KEYS.length] ^ length * factor + shift));
				length++;
			}
			String message = new String(decoded, 0, length);
			Preconditions.checkArgument(supported, message + key);
			if (key == ResourceKey.HDR)
			{
				return GlUtil.buildHdrSource();
			}
			else
			{
				return GlUtil.buildSdrSource();
			}
		}
		else
		{
			return GlUtil.buildEmptySource();
		}
	}

	/**
	 * The render target depends only on whether the range is HDR, whatever fragment shader is
	 * passed in. Location lookup runs after the super call because it needs programId from the
	 * compiled program.
	 */
	public TextureShaderProgram(DynamicRange targetDynamicRange, ResourceValue fragmentShader)
	{
		super(targetDynamicRange.isHdr() ? GlUtil.TARGET_HDR : GlUtil.TARGET_SDR,
			  GlUtil.compile(fragmentShader));
		initLocations();
	}

	/**
	 * The base class locations are queried first. Each location is then stored in its field as
	 * part of the lookup call and checked by GlUtil.checkLocation, together with the name it was
	 * looked up by.
	 */
	private void initLocations()
	{
		ShaderProgram.queryLocations(this);

		String uniformName = LabelDecoder.decode("", (short) (MaskSource.nextValue() ^ 0xd85));
		GlUtil.checkLocation(
			texSamplerLocation = GLES20.glGetUniformLocation(programId, uniformName), uniformName);

		// Decodes the attribute name.
		short shift = (short) (SaltSource.nextValue() ^ 0xffffdaab);
		short offset = (short) (SaltSource.nextValue() ^ 0xffffdba6);
		int[] decoded = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int length = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			decoded[length] = codec.encode(shift + length + codec.decode(codePoint) + offset);
			length++;
		}
		String attributeName = new String(decoded, 0, length);
		GlUtil.checkLocation(positionLocation = GLES20.glGetAttribLocation(programId, attributeName),
			attributeName);

		String matrixName = NameDecoder.decode("", (short) (SaltSource.nextValue() ^ 0xffffbc9f));
		GlUtil.checkLocation(
			matrixUniformLocation = GLES20.glGetUniformLocation(programId, matrixName),
			matrixName);
	}

	@Override
	public void onDraw()
	{
		// The base class work runs before this program's own bindings.
		super.onDraw();
		// Sets the sampler to texture unit 0.
		GLES20.glUniform1i(texSamplerLocation, 0);
		// Enables the vertex position attribute array.
		GLES20.glEnableVertexAttribArray(positionLocation);
		short shift = (short) (MaskSource.nextValue() ^ 0x1503);
		short factor = (short) (MaskSource.nextValue() ^ 0x5ef1);
		int[] decoded = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int length = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			decoded[length] = codec.encode((length * factor ^ shift) + codec.decode(codePoint));
			length++;
		}
		GlUtil.setSource(new String(decoded, 0, length));
		// Prepares the vertex data for the position attribute.
		GLES20.glVertexAttribPointer(positionLocation,
									 2,
									 /* type= */ GLES20.GL_FLOAT,
									 /* normalized= */ false,
									 /* stride= */ 0,
									 GlUtil.VERTICES);
		short base = (short) (MaskSource.nextValue() ^ 0x5234);
		short offset = (short) (MaskSource.nextValue() ^ 0x60d0);
		decoded = new int["".length()];
		reader = new CodePointReader("");
		length = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			decoded[length] = codec.encode(codec.decode(codePoint) - (base + length) - offset);
			length++;
		}
		GlUtil.setSource(new String(decoded, 0, length));
	}

	/**
	 * Sets the matrix uniform.
	 *
	 * @param matrix A 4x4 matrix.
	 */
	public void setMatrix(float[] matrix)
	{
		// glUniform writes to the program currently in use. This call uploads one matrix,
		// untransposed, starting at offset 0, so matrix needs at least 16 floats in the
		// column-major order OpenGL expects.
		GLES20.glUniformMatrix4fv(matrixUniformLocation, /* count= */ 1, /* transpose= */ false, matrix,
								  /* offset= */ 0);
		GlUtil.setSource(StringDecoder.decode("", (short) (SeededRandom.nextValue() ^ 0x157d)));
	}
}
