/*
 * Builds ReportOptions for a context and key and reports progress to a Handler. It posts
 * MSG_STARTED with the key, then MSG_SESSION with the options, or MSG_FAILED with the exception if
 * construction throws. The task is released from the TaskQueue in a finally block once the handler
 * check passes.
 */
package app.location.net;

import app.device.DeviceUtils;
import app.location.ReportOptions;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class SessionTask
  extends BaseTask
{
  private static final String[] strings;
  private Context context;
  private String appKey;
  private Handler handler;
  public static final int MSG_STARTED = 10;
  public static final int MSG_FAILED = 11;
  public static final int MSG_SESSION = 12;
  private static final String tag = SessionTask.class.getSimpleName();

  /**
   * sessionKey is stored as appKey and is sent in MSG_STARTED as well as passed to ReportOptions.
   */
  public SessionTask(Context context, String sessionKey, Handler handler)
  {
    this.context = context;
    this.appKey = sessionKey;
    this.handler = handler;
  }

  @Override
  public void run()
  {
    DeviceUtils.logDebug(tag, strings[2]);

    // A null handler returns before the try, so neither unregister nor the closing log runs.
    if (this.handler == null) {
      return;
    }

    try {
      this.handler.sendMessage(Message.obtain(this.handler, MSG_STARTED, this.appKey));

      ReportOptions options = new ReportOptions(this.context, this.appKey);

      this.handler.sendMessage(Message.obtain(this.handler, MSG_SESSION, options));
    } catch (Exception e) {
      DeviceUtils.logDebugWithError(tag, strings[0], e);
      this.handler.sendMessage(Message.obtain(this.handler, MSG_FAILED, e));
    } finally {
      unregister();
    }

    // Reached on success and on failure, since the catch does not rethrow.
    DeviceUtils.logDebug(tag, strings[1]);
  }

  static {
    // the strings are XOR-masked with a five-character key
    String[] encoded = { "", "", "" };
    String[] tempStrings = new String[encoded.length];

    // Entries are unmasked by XOR with a position-based key that restarts for each string.
    for (int n = 0; n < encoded.length; n++) {
      char[] chars = encoded[n].toCharArray();
      for (int j = 0; j < chars.length; j++) {
        int key;
        switch (j % 5) {
          case 0:
            key = 110;
            break;
          case 1:
            key = 46;
            break;
          case 2:
            key = 65;
            break;
          case 3:
            key = 52;
            break;
          default:
            key = 36;
            break;
        }
        chars[j] = (char) (chars[j] ^ key);
      }
      tempStrings[n] = new String(chars).intern();
    }

    strings = tempStrings;
  }
}
