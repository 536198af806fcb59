package app.listeners;

import c.a.b.r.b_2;

public class ConsolePrinter implements b_2 {

	public ConsolePrinter(StudentInsertListener sender)
	{
	}

	@Override
	public void a(Object response)
	{
		// The response must be a String. Any other type throws ClassCastException.
		String result = (String) response;
		System.out.println(result.toString());
	}
}
