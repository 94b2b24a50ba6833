// Stand-in backend server (not a library): a small XML element tree for reading request documents
// and writing response documents.
package server;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** One XML element: name, attributes in order, child elements and text. */
public final class XmlElement {
    public final String name;
    public final Map<String, String> attrs = new LinkedHashMap<>();
    public final List<XmlElement> children = new ArrayList<>();
    public String text;

    public XmlElement(String name) {
        this.name = name;
    }

    // ---- building ----

    /** Sets an attribute; a null value leaves it out. */
    public XmlElement a(String key, Object value) {
        if (value != null) attrs.put(key, String.valueOf(value));
        return this;
    }

    /** Adds a new child and returns it. */
    public XmlElement add(String childName) {
        XmlElement c = new XmlElement(childName);
        children.add(c);
        return c;
    }

    /** Adds an existing element (a deep copy when it is shared, e.g. seed data) and returns this. */
    public XmlElement add(XmlElement child) {
        if (child != null) children.add(child);
        return this;
    }

    public XmlElement text(Object t) {
        text = t == null ? null : String.valueOf(t);
        return this;
    }

    public XmlElement copy() {
        XmlElement c = new XmlElement(name);
        c.attrs.putAll(attrs);
        c.text = text;
        for (XmlElement ch : children) c.children.add(ch.copy());
        return c;
    }

    // ---- reading ----

    public String attr(String key) {
        String v = attrs.get(key);
        return v == null || v.isEmpty() || "null".equals(v) ? null : v;
    }

    public String attr(String key, String dflt) {
        String v = attr(key);
        return v == null ? dflt : v;
    }

    public boolean flag(String key) {
        return "true".equalsIgnoreCase(attr(key));
    }

    public double num(String key, double dflt) {
        String v = attr(key);
        if (v == null) return dflt;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    public int integer(String key, int dflt) {
        return (int) Math.round(num(key, dflt));
    }

    public XmlElement child(String childName) {
        for (XmlElement c : children) if (c.name.equals(childName)) return c;
        return null;
    }

    public List<XmlElement> all(String childName) {
        List<XmlElement> out = new ArrayList<>();
        for (XmlElement c : children) if (c.name.equals(childName)) out.add(c);
        return out;
    }

    /** Elements of the given name at any depth below this one. */
    public List<XmlElement> find(String childName) {
        List<XmlElement> out = new ArrayList<>();
        for (XmlElement c : children) {
            if (c.name.equals(childName)) out.add(c);
            out.addAll(c.find(childName));
        }
        return out;
    }

    public String childText(String childName) {
        XmlElement c = child(childName);
        return c == null ? null : c.text;
    }

    // ---- parsing and writing ----

    public static XmlElement parse(InputStream in) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setExpandEntityReferences(false);
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        DocumentBuilder b = f.newDocumentBuilder();
        Document doc = b.parse(in);
        return from(doc.getDocumentElement());
    }

    private static XmlElement from(Node n) {
        XmlElement x = new XmlElement(n.getLocalName() != null ? n.getLocalName() : n.getNodeName());
        NamedNodeMap at = n.getAttributes();
        for (int i = 0; i < at.getLength(); i++) {
            Node a = at.item(i);
            x.attrs.put(a.getNodeName(), a.getNodeValue());
        }
        StringBuilder text = new StringBuilder();
        NodeList kids = n.getChildNodes();
        for (int i = 0; i < kids.getLength(); i++) {
            Node k = kids.item(i);
            if (k.getNodeType() == Node.ELEMENT_NODE) x.children.add(from(k));
            else if (k.getNodeType() == Node.TEXT_NODE || k.getNodeType() == Node.CDATA_SECTION_NODE) text.append(k.getNodeValue());
        }
        String t = text.toString().trim();
        x.text = t.isEmpty() ? null : t;
        return x;
    }

    public String toXml() {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n");
        write(sb, 0);
        return sb.toString();
    }

    private void write(StringBuilder sb, int depth) {
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append('<').append(name);
        for (Map.Entry<String, String> e : attrs.entrySet()) {
            sb.append(' ').append(e.getKey()).append("=\"").append(esc(e.getValue())).append('"');
        }
        if (children.isEmpty() && text == null) {
            sb.append("/>\n");
            return;
        }
        sb.append('>');
        if (text != null) sb.append(esc(text));
        if (!children.isEmpty()) {
            sb.append('\n');
            for (XmlElement c : children) c.write(sb, depth + 1);
            for (int i = 0; i < depth; i++) sb.append("  ");
        }
        sb.append("</").append(name).append(">\n");
    }

    static String esc(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (char ch : s.toCharArray()) {
            switch (ch) {
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '&': b.append("&amp;"); break;
                case '"': b.append("&quot;"); break;
                case '\n': b.append("&#10;"); break;
                default: b.append(ch);
            }
        }
        return b.toString();
    }

    @Override
    public String toString() {
        return toXml();
    }
}
