// Stand-in for the Facebook SDK (3.x), whose dialogs are pages of Facebook's servers: without an open
// session a dialog completes with an error; otherwise an alert shows its title and the rest of its
// parameters, and its send button completes with a new id, its cancel button with an empty bundle.
package com.facebook.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.Session;

import java.util.UUID;

public class WebDialog
{
	private final Builder builder;
	
	WebDialog(Builder builder)
	{
		this.builder = builder;
	}
	
	public interface OnCompleteListener
	{
		void onComplete(Bundle values, FacebookException error);
	}
	
	public static class Builder
	{
		final Context context;
		final Session session;
		final Bundle params;
		final String titleKey, idKey;
		OnCompleteListener listener;
		
		Builder(Context context, Session session, Bundle params, String titleKey, String idKey)
		{
			this.context = context;
			this.session = session;
			this.params = params;
			this.titleKey = titleKey;
			this.idKey = idKey;
		}
		
		public Builder setOnCompleteListener(OnCompleteListener listener)
		{
			this.listener = listener;
			return this;
		}
		
		public WebDialog build()
		{
			return new WebDialog(this);
		}
	}
	
	public static class RequestsDialogBuilder extends Builder
	{
		public RequestsDialogBuilder(Context context, Session session)
		{
			super(context, session, new Bundle(), "title", "request");
		}
		
		public RequestsDialogBuilder setMessage(String message)
		{
			this.params.putString("message", message);
			return this;
		}
		
		public RequestsDialogBuilder setTitle(String title)
		{
			this.params.putString("title", title);
			return this;
		}
		
		public RequestsDialogBuilder setTo(String to)
		{
			this.params.putString("to", to);
			return this;
		}
	}
	
	public static class FeedDialogBuilder extends Builder
	{
		public FeedDialogBuilder(Context context, Session session, Bundle params)
		{
			super(context, session, params, "name", "post_id");
		}
	}
	
	public void show()
	{
		final Builder b = this.builder;
		
		// This stub reports a missing or closed session to the listener when the dialog is shown.
		// The SDK's dialog builder throws a FacebookException when it is constructed with a
		// session that is not open.
		if(b.session == null || !b.session.isOpened())
		{
			b.listener.onComplete(null, new FacebookException("No open session"));
			return;
		}
		
		StringBuilder text = new StringBuilder();
		
		for(String key : b.params.keySet())
		{
			if(!key.equals(b.titleKey)) text.append(key).append(": ").append(b.params.get(key)).append('\n');
		}
		
		new AlertDialog.Builder(b.context).setTitle(b.params.getString(b.titleKey)).setMessage(text)
			.setPositiveButton("Send", (dialog, which) -> {
				Bundle values = new Bundle();
				values.putString(b.idKey, UUID.randomUUID().toString());
				b.listener.onComplete(values, null);
			})
			.setNegativeButton("Cancel", (dialog, which) -> b.listener.onComplete(new Bundle(), null))
			.show();
	}
}
