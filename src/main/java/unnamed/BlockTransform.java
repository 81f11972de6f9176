package unnamed;

/**
 * One block step over a shared CipherState, implemented by the bitsliced round classes.
 */
interface BlockTransform {

    void transform(byte[] input, byte[] output);
}
