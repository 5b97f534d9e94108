// Stand-in for androidx.core's font file entry of a font family resource.
package res;

public class FontFileEntry {
    public int weight;
    public boolean italic;
}
