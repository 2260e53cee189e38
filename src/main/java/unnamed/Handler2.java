package unnamed;

import android.content.Context;

public interface Handler2 {
    // return true: handled
    boolean handle(Context context, String content);
    void setNext(Handler2 h);
    Handler2 getNext();
}
