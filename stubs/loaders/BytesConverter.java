// Stand-in for Glide's byte array converter.
package loaders;

public interface BytesConverter {
    Object convert(byte[] bytes);

    Class getDataClass();
}
