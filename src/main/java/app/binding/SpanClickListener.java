/*
 * Callback that receives a span's text content together with its start and end indices.
 */
package app.binding;

public interface SpanClickListener {

    void onClickSpannText(String content, int startIndex, int endIndex);
}
