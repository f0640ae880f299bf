package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Part of the backend stand-in: the shop's verification-code image, digits drawn as seven
 * segments with a little jitter and noise, written as a grey PNG.
 */
final class Png {

	/** The segments a b c d e f g of each digit, bit 0 = a. */
	private static final int[] SEGMENTS = { 0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F };

	/** Each segment's x, y, width, height in a digit 17 wide and 31 high. */
	private static final int[][] BOXES = { { 2, 0, 13, 3 }, { 14, 2, 3, 13 }, { 14, 16, 3, 13 }, { 2, 28, 13, 3 },
			{ 0, 16, 3, 13 }, { 0, 2, 3, 13 }, { 2, 14, 13, 3 } };

	private Png() {
	}

	static byte[] digits(String code, Random random) {
		int width = 12 + 24 * code.length(), height = 44;
		byte[] grey = new byte[width * height];
		Arrays.fill(grey, (byte) 235);
		for (int i = 0; i < code.length(); i++) {
			int x = 8 + 24 * i + random.nextInt(4), y = 4 + random.nextInt(6);
			int segments = SEGMENTS[code.charAt(i) - '0'];
			for (int s = 0; s < 7; s++) {
				if ((segments >> s & 1) == 1) {
					int[] box = BOXES[s];
					for (int row = y + box[1]; row < y + box[1] + box[3]; row++) {
						for (int column = x + box[0]; column < x + box[0] + box[2]; column++) {
							grey[row * width + column] = (byte) 40;
						}
					}
				}
			}
		}
		for (int dot = 0; dot < width * height / 30; dot++) {
			grey[random.nextInt(grey.length)] = (byte) (80 + random.nextInt(120));
		}
		return encode(width, height, grey);
	}

	/** An 8-bit grey PNG of the pixels, row by row. */
	static byte[] encode(int width, int height, byte[] grey) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n' });
			ByteArrayOutputStream header = new ByteArrayOutputStream();
			header.write(int32(width));
			header.write(int32(height));
			header.write(new byte[] { 8, 0, 0, 0, 0 });
			chunk(out, "IHDR", header.toByteArray());
			ByteArrayOutputStream pixels = new ByteArrayOutputStream();
			try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
				for (int row = 0; row < height; row++) {
					// filter type 0, then the row
					deflater.write(0);
					deflater.write(grey, row * width, width);
				}
			}
			chunk(out, "IDAT", pixels.toByteArray());
			chunk(out, "IEND", new byte[0]);
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		byte[] name = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(name);
		crc.update(data);
		out.write(int32(data.length));
		out.write(name);
		out.write(data);
		out.write(int32((int) crc.getValue()));
	}

	private static byte[] int32(int value) {
		return new byte[] { (byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value };
	}
}
