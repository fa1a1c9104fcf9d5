/*
 * Stand-in for the billing service through which the game sells gold. The real service is not
 * rebuilt here: every purchase is answered unpaid, unless a test has called setPaid(true).
 */
package billing;

public class Billing {
	private static boolean paid = false;

	public static void setPaid(boolean answer) {
		paid = answer;
	}

	/**
	 * Asks for payment of the given item; true when it was paid.
	 */
	public static boolean pay(int item) {
		System.out.println("billing stand-in: item " + item + (paid ? " paid" : " unpaid"));
		return paid;
	}
}
