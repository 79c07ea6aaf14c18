// Stands in for the Google Mobile Ads SDK's owner of a ping queue.
package app.adping;

public class PingHost {
    public final PingQueue pinger = new PingQueue();
}
