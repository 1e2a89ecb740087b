/*
 * Wraps the socket factory of a freshly initialised TLS context and forwards every
 * SSLSocketFactory call to it unchanged, so the only behaviour it adds is the choice of trust
 * managers made in the constructor.
 */
package app.pinning;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * Makes TLS sockets that check the server's certificates with the given trust managers
 * (the platform's default ones when null).
 */
public class PinnedSocketFactory extends SSLSocketFactory {

  /**
   * Built once in the constructor and never replaced; every socket comes from it.
   */
  private final SSLSocketFactory factory;

  public PinnedSocketFactory(TrustManager[] trustManagers)
          throws NoSuchAlgorithmException, KeyManagementException {
    SSLContext context = SSLContext.getInstance("TLS");
    // No key managers are given, so no client certificate is offered, and the null random source
    // lets the context use its default one.
    context.init(null, trustManagers, null);
    factory = context.getSocketFactory();
  }

  @Override
  public String[] getDefaultCipherSuites() {
    return factory.getDefaultCipherSuites();
  }

  @Override
  public String[] getSupportedCipherSuites() {
    return factory.getSupportedCipherSuites();
  }

  @Override
  public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
    return factory.createSocket(socket, host, port, autoClose);
  }

  @Override
  public Socket createSocket(String host, int port) throws IOException {
    return factory.createSocket(host, port);
  }

  @Override
  public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
    return factory.createSocket(host, port, localHost, localPort);
  }

  @Override
  public Socket createSocket(InetAddress host, int port) throws IOException {
    return factory.createSocket(host, port);
  }

  @Override
  public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
          throws IOException {
    return factory.createSocket(address, port, localAddress, localPort);
  }
}
