/*
 * Single-method contract for any type that can return XML content as a String.
 */
package xmlstring;

public interface XmlStringProvider {
    String getXmlString();
}
