/*
 * Stand-in for com.waynejo.androidndkgif.GifEncoder (not served by any reachable registry): writes a real,
 * endlessly looping animated GIF with the JDK's javax.imageio GIF writer instead of the native encoder.
 */
package com.waynejo.androidndkgif;

import android.graphics.Bitmap;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.FileImageOutputStream;
import javax.imageio.stream.ImageOutputStream;

public class GifEncoder {
	private static final String FORMAT = "javax_imageio_gif_image_1.0";

	static {
		// Sets a JVM-wide property so AWT images work without a display; the native library sets
		// no system properties.
		if (System.getProperty("java.awt.headless") == null) {
			System.setProperty("java.awt.headless", "true");
		}
	}

	public enum EncodingType { ENCODING_TYPE_SIMPLE_FAST, ENCODING_TYPE_NORMAL_LOW_MEMORY, ENCODING_TYPE_STABLE_HIGH_MEMORY }

	private int width;
	private int height;
	private ImageWriter writer;
	private ImageOutputStream output;
	private boolean firstFrame;

	/** Opens the output file. */
	public void init(int width, int height, String path, EncodingType type) throws FileNotFoundException {
		close();
		this.width = width;
		this.height = height;
		File file = new File(path);
		file.delete(); // FileImageOutputStream doesn't truncate
		try {
			output = new FileImageOutputStream(file);
		} catch (FileNotFoundException e) {
			throw e;
		} catch (IOException e) {
			throw new FileNotFoundException("Cannot open " + path + ": " + e.getMessage());
		}
		Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName("gif");
		if (!writers.hasNext()) {
			closeQuietly();
			throw new FileNotFoundException("No GIF writer for " + path);
		}
		writer = writers.next();
		writer.setOutput(output);
		try {
			writer.prepareWriteSequence(null);
		} catch (IOException e) {
			closeQuietly();
			throw new FileNotFoundException("Cannot write " + path + ": " + e.getMessage());
		}
		firstFrame = true;
	}

	/** Adds one frame shown for delayMs milliseconds. */
	public boolean encodeFrame(Bitmap frame, int delayMs) {
		if (writer == null || frame == null) {
			return false;
		}
		Bitmap bitmap = frame;
		if (frame.getWidth() != width || frame.getHeight() != height) {
			bitmap = Bitmap.createScaledBitmap(frame, width, height, true);
		}
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		image.setRGB(0, 0, width, height, pixels, 0, width);
		try {
			IIOMetadata metadata = writer.getDefaultImageMetadata(
					ImageTypeSpecifier.createFromRenderedImage(image), null);
			IIOMetadataNode root = (IIOMetadataNode) metadata.getAsTree(FORMAT);
			IIOMetadataNode control = child(root, "GraphicControlExtension");
			control.setAttribute("disposalMethod", "none");
			control.setAttribute("userInputFlag", "FALSE");
			control.setAttribute("transparentColorFlag", "FALSE");
			control.setAttribute("transparentColorIndex", "0");
			control.setAttribute("delayTime", Integer.toString(Math.max(0, delayMs / 10)));
			if (firstFrame) {
				IIOMetadataNode app = new IIOMetadataNode("ApplicationExtension");
				app.setAttribute("applicationID", "NETSCAPE");
				app.setAttribute("authenticationCode", "2.0");
				app.setUserObject(new byte[] { 1, 0, 0 }); // sub-block 1, loop count 0 = forever
				child(root, "ApplicationExtensions").appendChild(app);
			}
			metadata.setFromTree(FORMAT, root);
			writer.writeToSequence(new IIOImage(image, null, metadata), null);
			firstFrame = false;
			return true;
		} catch (IOException | RuntimeException e) {
			return false;
		}
	}

	/** Close: finishes the file. */
	public void close() {
		if (writer != null) {
			try {
				writer.endWriteSequence();
			} catch (IOException | RuntimeException ignored) {
				// nothing more can be done
			}
		}
		closeQuietly();
	}

	private void closeQuietly() {
		if (writer != null) {
			writer.dispose();
			writer = null;
		}
		if (output != null) {
			try {
				output.close();
			} catch (IOException ignored) {
				// already closed
			}
			output = null;
		}
	}

	private static IIOMetadataNode child(IIOMetadataNode root, String name) {
		for (int i = 0; i < root.getLength(); i++) {
			if (root.item(i).getNodeName().equalsIgnoreCase(name)) {
				return (IIOMetadataNode) root.item(i);
			}
		}
		IIOMetadataNode node = new IIOMetadataNode(name);
		root.appendChild(node);
		return node;
	}
}
