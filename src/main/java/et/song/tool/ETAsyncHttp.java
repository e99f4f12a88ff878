/*
 * Keeps one lazily created AsyncHttpClient with a 10-second timeout and sends GET requests through
 * it, so all callers share that client and its settings. The overloads differ only in the handler
 * type and in whether RequestParams are passed, and each response goes to the handler supplied.
 */
package et.song.tool;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 单例形式管理异步请求
 */
public final class ETAsyncHttp
{
	
	private static AsyncHttpClient mClient = null;
	
	public static AsyncHttpClient getInstance()
	{
		// The client is built on the first call, and every later call returns that same instance.
		if (mClient == null)
		{
			mClient = new AsyncHttpClient();
			mClient.setTimeout(10000);// 10秒超时
		}
		return mClient;
	}
	
	/**
	 * GET请求
	 */
	public static void get(String urlString, AsyncHttpResponseHandler res)
	{
		getInstance().get(urlString, res);
	}
	
	public static void get(String urlString, RequestParams params, AsyncHttpResponseHandler res)
	{
		// The params are added to the request URL as the query string.
		getInstance().get(urlString, params, res);
	}
	
	/**
	 * 从网络获取JSON
	 */
	public static void get(String urlString, JsonHttpResponseHandler res)
	{
		getInstance().get(urlString, res);
	}
	
	public static void get(String urlString, RequestParams params, JsonHttpResponseHandler res)
	{
		getInstance().get(urlString, params, res);
	}
	
	/**
	 * 获取二进制数据, 比如图片.视频
	 */
	public static void get(String uString, BinaryHttpResponseHandler bHandler)
	{
		// A binary handler receives the raw response body as bytes instead of text or JSON.
		getInstance().get(uString, bHandler);
	}

}
