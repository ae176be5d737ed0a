/*
 * Starts a creator and a joiner linked to its activeWsPort, then checks a request sent through the
 * joiner's SOCKS port.
 */
import java.net.*;
import mobile.*;

public class MobileTest {
  public static void main(String[] args) throws Exception {
    LogCallback cb = System.out::println;
    Mobile.startCreator(8950, cb);
    Mobile.startJoiner(8951, Mobile.activeWsPort(), cb);
    Proxy p = new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("localhost", (int) Mobile.activeSocksPort()));
    // Expects status 400 from port 8950; assertions are checked only when run with -ea.
    assert ((HttpURLConnection) new URL("http://localhost:8950").openConnection(p)).getResponseCode() == 400;
    Mobile.stopJoiner();
    assert Mobile.activeSocksPort() == 0;
    System.exit(0);
  }
}
