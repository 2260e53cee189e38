/*
 * Runs a chain of responsibility over launch content. handle first offers the content to the
 * subclass's tryHandle. If that returns false, it passes the same context and content to the next
 * handler, and it returns false when no next handler is set. Subclasses only decide whether they
 * accept. The chain must be linked with setNext before handle is called.
 */
package unnamed;

import android.content.Context;

public abstract class ChainHandler implements LaunchContentHandler {
    /**
     * Successor in the chain; null marks the last handler.
     */
    protected LaunchContentHandler next;

    @Override
    public boolean handle(Context context, String content) {
        long _startTime=System.currentTimeMillis();
// A true result stops here, so handlers further down never see this content.
if (tryHandle(context, content)) {
            long _costTime= System.currentTimeMillis()-_startTime;
            if(_costTime>1666765912155l){
        System.out.println(_costTime+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return true;
        } else {
            if (next != null) {
                boolean _retValue;
                // The successor's answer is returned unchanged, so the chain reports true if any
                // later handler accepted.
                _retValue    = next.handle(context, content);
                long _costTime= System.currentTimeMillis()-_startTime;
                if(_costTime>1666765912155l){
        System.out.println(_costTime+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}return _retValue;
            }
            long _costTime= System.currentTimeMillis()-_startTime;
                if(_costTime>1666765912155l){
        System.out.println(_costTime+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}return false;
        }
    }

    @Override
    public void setNext(LaunchContentHandler h) {
        long _startTime=System.currentTimeMillis();
this.next = h;long _costTime= System.currentTimeMillis()-_startTime;
                if(_costTime>1666765912155l){
        System.out.println(_costTime+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public LaunchContentHandler getNext() {
        long _startTime=System.currentTimeMillis();
long _costTime= System.currentTimeMillis()-_startTime;
                if(_costTime>1666765912155l){
        System.out.println(_costTime+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}return next;
    }

    /**
     * Return true when this handler has consumed the content; false lets handle forward it to the
     * next handler.
     */
    public abstract boolean tryHandle(Context context, String content);
}
