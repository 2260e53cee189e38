/*
 * Reports a request outcome: a ResultBean on success and no data on failure.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.ResultBean;

public interface ResponseListener {
    void onSuccess(ResultBean code);

    void onFailure();
}
