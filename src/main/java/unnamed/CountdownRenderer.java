/*
 * Contract for drawing a countdown's remaining time, given as an int.
 */
package unnamed;

public interface CountdownRenderer {
    void render(int leftTime);
}
