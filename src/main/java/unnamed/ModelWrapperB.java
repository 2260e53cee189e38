/*
 * Holds one of a PageEventListener or a PageEventCallback; the constructor used sets that field
 * and leaves the other null.
 */
package unnamed;

public class ModelWrapperB {
    public PageEventListener firstModel;
    public PageEventCallback secondModel;

    public ModelWrapperB(PageEventListener model) {
        this.firstModel = model;
    }

    public ModelWrapperB(PageEventCallback model) {
        this.secondModel = model;
    }
}
