/*
 * Re-indents XML text by parsing it with a namespace-aware SAX reader and copying it unchanged
 * through an identity transformer that indents by two spaces. Any exception is logged together
 * with the input, and the original text is returned, so callers always get text back.
 */
package xmlformat

import app.util.DebugLog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.StringReader
import javax.xml.parsers.SAXParserFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.sax.SAXSource
import javax.xml.transform.stream.StreamResult
import org.xml.sax.InputSource

class XmlFormatter{
    fun prettify(plain: CharSequence): CharSequence {
        try {
            val transformer = TransformerFactory
                .newInstance()
                .newTransformer()
            transformer.setOutputProperty(OutputKeys.INDENT, "yes")
            // This key belongs to the Apache-derived transformer; if a transformer rejects it, the
            // exception reaches the catch below and the input comes back unformatted.
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2")
            val bais = ByteArrayInputStream(plain.toString().toByteArray(Charsets.UTF_8))
            // external entities and DTDs resolve to empty input, so nothing outside the text is read
            val parserFactory = SAXParserFactory.newInstance()
            parserFactory.isNamespaceAware = true
            val reader = parserFactory.newSAXParser().xmlReader
            reader.setEntityResolver { _, _ -> InputSource(StringReader("")) }
            val saxsrc = SAXSource(reader, InputSource(bais))
            val baos = ByteArrayOutputStream()
            val res = StreamResult(baos)
            transformer.transform(saxsrc, res)
            // The output is decoded as UTF-8, the same encoding used to feed the parser.
            return String(baos.toByteArray(), Charsets.UTF_8)
        } catch (e: Exception) {
            DebugLog.e("pluto_network", "xml parsing failed : $plain", e)
        }
        return plain
    }

    companion object
}
