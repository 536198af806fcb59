/*
 * Volley listener that prints each string response it receives to standard output.
 */
package app.listeners;

import com.android.volley.Response;

public class ConsolePrinter implements Response.Listener<String> {

	public ConsolePrinter(StudentInsertListener sender)
	{
	}

	@Override
	public void onResponse(String response)
	{
		System.out.println(response);
	}
}
