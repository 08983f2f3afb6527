/*
 * Volley JSON request that adds client-domain, token, sender and locale headers, and exposes its
 * body, listener and priority. All three constructors funnel into the first one, and a null domain
 * or token just leaves that header out.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils.components;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class AuthJsonRequest extends JsonObjectRequest {

	/**
	 * Either value may be null, since the shorter constructors pass null. getHeaders skips empty
	 * values.
	 */
	private final String authToken;
	private final String clientDomain;

	/**
	 * Volley's request queue orders requests by getPriority(), so change this before the request
	 * is added to the queue.
	 */
	private Request.Priority priority = Request.Priority.NORMAL;
	private Response.Listener<JSONObject> listener;
	private JSONObject jsonBody;

	public AuthJsonRequest(int method, String url, String clientDomain, final String authToken,
						   JSONObject jsonRequest, Response.Listener<JSONObject> listener,
						   Response.ErrorListener errorListener) {
		super(method, url, jsonRequest, listener, errorListener);
		jsonBody = jsonRequest;
		this.listener = listener;
		this.authToken = authToken;
		this.clientDomain = clientDomain;
	}

	public AuthJsonRequest(int method, String url, final String authToken,
						   JSONObject jsonRequest, Response.Listener<JSONObject> listener,
						   Response.ErrorListener errorListener) {
		this(method, url, null, authToken, jsonRequest, listener, errorListener);
	}

	public AuthJsonRequest(int method, String url,
						   JSONObject jsonRequest, Response.Listener<JSONObject> listener,
						   Response.ErrorListener errorListener) {
		this(method, url, null, null, jsonRequest, listener, errorListener);
	}

	public JSONObject getJsonBody() {
		return jsonBody;
	}

	public void setPriority(Request.Priority priority) {
		this.priority = priority;
	}

	public Response.Listener<JSONObject> getListener() {
		return listener;
	}

	@Override
	public Request.Priority getPriority() {
		return priority;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> headers = new HashMap<String, String>();
		if (!TextUtils.isEmpty(clientDomain)) {
			headers.put("X-Dominio-Cliente", clientDomain.toLowerCase().replaceAll("http://", "").replaceAll("https://", ""));
		}
		if (!TextUtils.isEmpty(authToken)) {
			headers.put("X-Authorization", authToken);
		}
		headers.put("Sender", "APP_ANDROID");
		headers.put("SenderVersion", "9.7.5");
		headers.put("AppId", "com.example.app");
		// Locale.toString() gives the underscore form, such as "pt_BR".
		headers.put("Accept-Languages", Locale.getDefault().toString());
		return headers;
	}

	public String getToken() {
		return authToken;
	}

	public String getBaseUrl() {
		return clientDomain;
	}
}
