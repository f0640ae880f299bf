package com.evriza.www.net;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * A multipart/form-data post of text fields and files (avatar and photo uploads).
 */
public final class MultipartRequest {

	private static final String BOUNDARY = "----CallMeFormBoundary7MA4YWxkTrZu0gW";

	private final URL url;

	/**
	 * Name, value pairs in the order added; a file's value is its path.
	 */
	private final List<String[]> parts = new ArrayList<String[]>();

	public MultipartRequest(String url) throws MalformedURLException {
		this.url = new URL(url);
	}

	public void addTextParameter(String name, String value) {
		parts.add(new String[] { name, value == null ? "" : value, null });
	}

	/**
	 * The file is read when sending; an empty path adds nothing.
	 */
	public void addFileParameter(String name, String path) {
		if (path != null && path.length() > 0) {
			parts.add(new String[] { name, null, path });
		}
	}

	/**
	 * Sends the parts and returns the answer's body.
	 */
	public String send() throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (String[] part : parts) {
			StringBuilder head = new StringBuilder("--").append(BOUNDARY).append("\r\n");
			head.append("Content-Disposition: form-data; name=\"").append(part[0]).append('"');
			if (part[2] == null) {
				head.append("\r\n\r\n").append(part[1]).append("\r\n");
				body.write(head.toString().getBytes("UTF-8"));
			} else {
				File file = new File(part[2]);
				head.append("; filename=\"").append(file.getName()).append("\"\r\n");
				head.append("Content-Type: application/octet-stream\r\n\r\n");
				body.write(head.toString().getBytes("UTF-8"));
				InputStream in = new FileInputStream(file);
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					body.write(buffer, 0, n);
				}
				in.close();
				body.write("\r\n".getBytes("UTF-8"));
			}
		}
		body.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));

		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		try {
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(30000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			connection.setFixedLengthStreamingMode(body.size());
			OutputStream out = connection.getOutputStream();
			body.writeTo(out);
			out.close();
			int code = connection.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + code);
			}
			return HttpClient.read(connection.getInputStream());
		} finally {
			connection.disconnect();
		}
	}
}
