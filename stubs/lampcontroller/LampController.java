/*
 * Stand-in for the lamp controller device: an HTTP server on 127.0.0.1 that keeps output 1, output 2
 * and the PWM value, and wires each output back to its input. Start: java LampController.java [port]
 */
package lampcontroller;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class LampController {
	public volatile boolean output1, output2;
	public volatile int pwm;
	private final HttpServer server;

	public LampController(int port) throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath(), query = exchange.getRequestURI().getQuery();
			System.out.println("controller: " + exchange.getRequestURI());
			String reply = "OK";
			int status = 200;
			if (path.equals("/readInputs"))
				reply = (output1 ? "1" : "0") + (output2 ? "1" : "0");
			else if (path.equals("/lamp.example") && query != null && query.matches("LED=[0-3]")) {
				int led = query.charAt(4) - '0';
				if (led < 2)
					output1 = led == 1;
				else
					output2 = led == 2;
			} else if (path.equals("/vendor.example") && query != null && query.matches("PWM=\\d+"))
				pwm = Integer.parseInt(query.substring(4));
			else {
				reply = "Not found";
				status = 404;
			}
			byte[] body = reply.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws Exception {
		LampController c = new LampController(args.length > 0 ? Integer.parseInt(args[0]) : 8082);
		System.out.println("controller: listening on 127.0.0.1:" + c.port());
	}
}
