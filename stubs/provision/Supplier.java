// Stand-in for a library's value supplier.
package provision;

public interface Supplier {
    Object supply();
}
