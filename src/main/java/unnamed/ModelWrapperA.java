/*
 * Holds one of a PageEventListener or a PageEventCallback; the constructor used sets that field
 * and leaves the other null.
 */
package unnamed;

public class ModelWrapperA {
    public PageEventListener firstModel;
    public PageEventCallback secondModel;

    public ModelWrapperA(PageEventListener um) {
        this.firstModel = um;
    }
    public ModelWrapperA(PageEventCallback m) {
        this.secondModel = m;
    }
}
