// Stand-in for the GL device: Robolectric, the game's host here, has no GPU. Every GL10 call is
// taken and draws nothing; calls that return a value return zero.
package host;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public final class NullGL {
	private NullGL() {
	}

	public static GL10 create() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					Class<?> type = method.getReturnType();
					if (type == boolean.class)
						return false;
					if (type == int.class)
						return 0;
					if (type == String.class)
						return "";
					return null;
				});
	}
}
