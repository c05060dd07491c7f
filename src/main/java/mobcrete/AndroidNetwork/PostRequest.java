/*
 * Call addParam for each field before execute, since doInBackground sends the form as built so
 * far, and an AsyncTask runs only once. body is written on the worker thread and read by the
 * listener afterwards.
 */
package mobcrete.AndroidNetwork;

import android.os.AsyncTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import util.mcDebug;

/**
 * Posts its params form-encoded off the main thread and keeps the reply body. The listener hears
 * Success for HTTP 200 and Fail otherwise, on the main thread.
 */
public final class PostRequest extends AsyncTask<String, Void, Integer>
{
	private final RequestListener listener;
	private final String method;
	private final StringBuilder form = new StringBuilder();
	public String body = null;
	
	public PostRequest(RequestListener listener, String method)
	{
		this.listener = listener;
		this.method = method;
	}
	
	public final void addParam(String name, String value)
	{
		// Fields are joined with & only after the first, so two params give a=1&b=2; a null value
		// is sent as the text null.
		if(this.form.length() > 0) this.form.append('&');
		this.form.append(URLEncoder.encode(name, StandardCharsets.UTF_8)).append('=').append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8));
	}
	
	@Override
	protected final Integer doInBackground(String... urls)
	{
		try
		{
			HttpURLConnection connection = (HttpURLConnection)new URL(urls[0]).openConnection();
			connection.setRequestMethod(this.method);
			connection.setDoOutput(true);
			connection.getOutputStream().write(this.form.toString().getBytes(StandardCharsets.UTF_8));
			int code = connection.getResponseCode();
			// Codes of 400 and up read the error stream, so a failing reply still fills body.
			InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
			this.body = in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
			if(this.listener != null) this.listener.PostDataHandle(this);
			return Integer.valueOf(code);
		}
		catch(Exception e)
		{
			mcDebug.Error("PostRequest", e.toString());
			// Any failure, such as a bad URL or no connection, becomes -1, which onPostExecute
			// treats as Fail.
			return Integer.valueOf(-1);
		}
	}
	
	@Override
	protected final void onPostExecute(Integer code)
	{
		if(this.listener == null) return;
		
		if(code.intValue() == 200)
			this.listener.Success(this);
		else
			this.listener.Fail(this);
	}
}
