/*
 * Installs an RMI security manager, looks up the Meeting stub bound on the local registry, and
 * prints the time and date it returns. Any failure is printed instead.
 */
package client;

import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.Remote;

import server.Meeting;

/**
 * Simple client for the MeetingServer.
 */
public class MeetingClient {
	/**
	 * Looks up the {@link Meeting} object in the registry and prints
	 * the meeting time and date that the server returns.
	 */	
	public static void main(String[] args) {
		System.out.println("Setting security manager");
		System.setSecurityManager(new RMISecurityManager());
		try {
			Remote r = Naming.lookup("rmi://localhost/Meeting");
			// If the bound object does not implement Meeting, this cast throws ClassCastException,
			// which the catch below reports.
			Meeting m = (Meeting)r;
			System.out.println("Meeting time: " + m.getMeetingTime());
			System.out.println("Meeting date: " + m.getMeetingDate());
		} catch(Exception exc) {
			System.out.println("Something went wrong: " + exc);
		}
	}
}
