/*
 * Integer type codes; of the reporters shown, EcpmAccumulator returns TYPE_ECPM and AdShowCounter
 * returns TYPE_SHOW from getType.
 */
package unnamed;

public interface StatusCodes {
    int TYPE_QUATERNARY = 10;
    int TYPE_ECPM = 10029;
    int TYPE_SHOW = 10030;
    int TYPE_PRIMARY = 6;
    int TYPE_SECONDARY = 7;
    int TYPE_TERTIARY = 5;
}
