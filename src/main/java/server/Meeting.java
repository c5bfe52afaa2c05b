/*
 * The remote interface that MeetingServer exports and MeetingClient calls.
 */
package server;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface Meeting extends Remote {
	public String getMeetingTime() throws RemoteException;

	public String getMeetingDate() throws RemoteException;
}
