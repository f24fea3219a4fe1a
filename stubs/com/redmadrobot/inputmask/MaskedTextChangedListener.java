// Stand-in for RedMadRobot input-mask-android (not on Maven Central): formats an EditText by a bracket mask.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy;
import com.redmadrobot.inputmask.model.Notation;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps an EditText in the shape of a mask such as "+7 ([000]) [000]-[00]-[00]". Inside square
 * brackets: 0 a digit, 9 an optional digit, A a letter, a an optional letter, _ a letter or digit,
 * - an optional one; characters in curly braces are fixed and belong to the value; any other
 * character is fixed and only shown.
 */
public class MaskedTextChangedListener implements TextWatcher, View.OnFocusChangeListener {
    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue, String formattedValue);
    }

    private final List<String> formats = new ArrayList<>();
    private final List<Notation> customNotations;
    private final AffinityCalculationStrategy affinityCalculationStrategy;
    private final boolean autocomplete;
    private final EditText field;
    private final TextWatcher listener;
    private final ValueListener valueListener;
    private boolean formatting;
    private boolean inserting;

    public MaskedTextChangedListener(String primaryFormat, List<String> affineFormats, List<Notation> customNotations,
            AffinityCalculationStrategy affinityCalculationStrategy, boolean autocomplete, EditText field,
            TextWatcher listener, ValueListener valueListener) {
        formats.add(primaryFormat);
        if (affineFormats != null) formats.addAll(affineFormats);
        this.customNotations = customNotations == null ? new ArrayList<>() : customNotations;
        this.affinityCalculationStrategy = affinityCalculationStrategy;
        this.autocomplete = autocomplete;
        this.field = field;
        this.listener = listener;
        this.valueListener = valueListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (listener != null && !formatting) listener.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!formatting) inserting = count > before;
        if (listener != null && !formatting) listener.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) return;
        apply(s.toString(), autocomplete && inserting);
        if (listener != null) listener.afterTextChanged(field.getText());
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && autocomplete && field.getText().length() == 0) apply("", true);
    }

    private void apply(String text, boolean complete) {
        Result best = null;
        for (String format : formats) {
            Result result = format(format, text, complete);
            // The format that consumes the most input wins, and the earlier one wins a tie; the
            // affinity strategy passed in is never read, unlike the library, which ranks formats
            // by it.
            if (best == null || result.consumed > best.consumed) best = result;
        }
        if (!best.formatted.equals(text)) {
            formatting = true;
            field.setText(best.formatted);
            // The caret always goes to the end of the text, even after an edit in the middle; the
            // library keeps it at the edited spot.
            field.setSelection(best.formatted.length());
            formatting = false;
        }
        if (valueListener != null) valueListener.onTextChanged(best.filled, best.extracted, best.formatted);
    }

    private static final class Result {
        final String formatted;
        final String extracted;
        final boolean filled;
        final int consumed;

        Result(String formatted, String extracted, boolean filled, int consumed) {
            this.formatted = formatted;
            this.extracted = extracted;
            this.filled = filled;
            this.consumed = consumed;
        }
    }

    private Result format(String mask, String text, boolean complete) {
        StringBuilder formatted = new StringBuilder();
        StringBuilder extracted = new StringBuilder();
        int in = 0;
        boolean filled = true;
        boolean inValue = false;
        boolean inFixedValue = false;
        for (int m = 0; m < mask.length(); m++) {
            char c = mask.charAt(m);
            if (!inFixedValue && c == '[') { inValue = true; continue; }
            if (inValue && c == ']') { inValue = false; continue; }
            if (!inValue && c == '{') { inFixedValue = true; continue; }
            if (inFixedValue && c == '}') { inFixedValue = false; continue; }
            if (inValue) {
                boolean optional = isOptional(c);
                if (in >= text.length()) {
                    filled = !requiredSlotFrom(mask, m);
                    break;
                }
                while (in < text.length() && !accepts(c, text.charAt(in)) && !optional) in++;
                if (in < text.length() && accepts(c, text.charAt(in))) {
                    formatted.append(text.charAt(in));
                    extracted.append(text.charAt(in));
                    in++;
                } else if (!optional) {
                    filled = false;
                    break;
                }
            } else {
                if (in >= text.length() && !complete) break;
                formatted.append(c);
                if (inFixedValue) extracted.append(c);
                if (in < text.length() && text.charAt(in) == c) in++;
            }
        }
        return new Result(formatted.toString(), extracted.toString(), filled, in);
    }

    private boolean requiredSlotFrom(String mask, int from) {
        boolean inValue = false;
        for (int m = 0; m < mask.length(); m++) {
            char c = mask.charAt(m);
            if (c == '[') inValue = true;
            else if (c == ']') inValue = false;
            else if (inValue && m >= from && !isOptional(c)) return true;
        }
        return false;
    }

    private boolean isOptional(char c) {
        for (Notation notation : customNotations) {
            if (notation.character == c) return notation.isOptional;
        }
        return c == '9' || c == 'a' || c == '-';
    }

    private boolean accepts(char slot, char value) {
        for (Notation notation : customNotations) {
            if (notation.character == slot) return notation.characterSet.indexOf(value) >= 0;
        }
        switch (slot) {
            case '0': case '9': return Character.isDigit(value);
            case 'A': case 'a': return Character.isLetter(value);
            default: return Character.isLetterOrDigit(value);
        }
    }
}
