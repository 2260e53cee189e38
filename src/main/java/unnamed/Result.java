/*
 * Generic holder that pairs an integer result code with an optional payload; the one-argument
 * constructor leaves data null, and both values can be replaced later through the setters.
 */
package unnamed;

public class Result<T> {
    protected int code;   // 结果码
    protected T data;     // 数据

    public Result() {
        super();
    }

    public Result(int code) {
        this(code, null);
    }

    public Result(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
