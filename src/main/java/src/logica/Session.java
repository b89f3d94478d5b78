package src.logica;

/**
 * The logged-in user, by RUT: the front end sets it when a user logs in. No sign-in service is
 * behind it.
 */
public class Session {
	private static String user;

	public static String getUser() {
		return user;
	}

	public static void setUser(String rut) {
		user = rut;
	}
}
