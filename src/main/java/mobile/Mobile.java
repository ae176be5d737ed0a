package mobile;

import go.Seq;

// Java proxy for the Go mobile package.

public abstract class Mobile {
  
  static {
    // Seq's static initializer must run before the native _init call, so Seq is touched first.
    Seq.touch();
    _init();
  }
  
  private Mobile() {} // uninstantiable
  
  // No-op; calling it forces the static initializer to run
  public static void touch() {}
  
  private static native void _init();
  
  public static native long activeSocksPort();
  
  public static native long activeWsPort();
  
  public static native void startCreator(long port, LogCallback cb) throws Exception;
  
  public static native void startJoiner(long localPort, long WSPort, LogCallback cb) throws Exception;
  
  public static native void startTun2Socks(long tunFd, long vTap, long vGate) throws Exception;
  
  public static native void stopJoiner();
  
  public static native void stopTun2Socks();
  // Java handle for a Go-side LogCallback, identified by its reference number
  private static final class proxyLogCallback implements Seq.Proxy, LogCallback {
    private final int refnum;
    
    @Override public final int incRefnum() {
      // Adds a Go-side reference for this proxy before the number is handed out, so the Go object
      // stays alive while used.
      Seq.incGoRef(refnum, this);
      return refnum;
    }
    
    proxyLogCallback(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    @Override public native void onLog(String message);
    
  }
}
