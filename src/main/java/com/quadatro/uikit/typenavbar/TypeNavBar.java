/*
 * Builds a horizontal bar of five equal-width image buttons in code (close, roll, card, map,
 * options) and shows one as selected by matching child ids. setType maps the enum to a button id
 * and setFocus marks only the child with that id, so the type and the selected id agree as long as
 * changes go through setType. addSearch can put a text field in front whose edits go to a
 * replaceable callback. The many listener setters forward to the five basic ones, so several names
 * share one button's listener and the last one set wins.
 */
package com.quadatro.uikit.typenavbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quadatro.orgovik.R;

/**
 * Bottom bar of the feature lists: switches between the roll (list), card and map views of the same
 * items and opens the options (filter or settings) or closes the list. The button of the current
 * {@link Type} is shown selected.
 */
public class TypeNavBar extends LinearLayout {

    public enum Type { LIST, CARD, MAP }

    private final ImageView closeButton;
    private final ImageView rollButton;
    private final ImageView cardButton;
    private final ImageView mapButton;
    private final ImageView optionsButton;
    private Type type = Type.LIST;
    /**
     * Starts on the roll button to match the default LIST type; the constructor applies it once
     * the buttons exist.
     */
    private int selectedItemId = R.id.typeNavRoll;

    public TypeNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        closeButton = addButton(R.id.typeNavClose);
        rollButton = addButton(R.id.typeNavRoll);
        cardButton = addButton(R.id.typeNavCard);
        mapButton = addButton(R.id.typeNavMap);
        optionsButton = addButton(R.id.typeNavOptions);
        // Must run after every addButton call, because setFocus only walks the children present at
        // that moment.
        setFocus(selectedItemId);
    }

    private ImageView addButton(int id) {
        ImageView button = new ImageView(getContext());
        button.setId(id);
        button.setImageResource(R.drawable.fm_nav_button);
        // Width 0 with weight 1 splits the width equally; once the search field (weight 3) is
        // added, each button gets 1/8 and the field 3/8.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        addView(button, params);
        return button;
    }

    /**
     * The default callback ignores the text, so typing before setSearch is called has no effect.
     */
    private kotlin.jvm.functions.Function1<String, kotlin.Unit> search = text -> kotlin.Unit.INSTANCE;
    private android.widget.EditText searchField;

    /** Shows a search field at the start of the bar (once); each text change goes to the search callback. */
    public void addSearch() {
        // Repeated calls keep the single field already added.
        if (searchField != null) return;
        searchField = new android.widget.EditText(getContext());
        searchField.setSingleLine(true);
        searchField.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // The field is read at each change, so a callback set after addSearch still gets
                // later text.
                search.invoke(s.toString());
            }
        });
        // Index 0 places the field ahead of all five buttons.
        addView(searchField, 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3f));
    }

    public kotlin.jvm.functions.Function1<String, kotlin.Unit> getSearch() {
        return search;
    }

    public void setSearch(kotlin.jvm.functions.Function1<String, kotlin.Unit> search) {
        this.search = search;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
        // Any type other than CARD or MAP, that is LIST, selects the roll button; a null type
        // throws from the switch.
        switch (type) {
            case CARD:
                setFocus(R.id.typeNavCard);
                break;
            case MAP:
                setFocus(R.id.typeNavMap);
                break;
            default:
                setFocus(R.id.typeNavRoll);
                break;
        }
    }

    /** Id of the button of the current type. */
    public int getSelectedItemId() {
        return selectedItemId;
    }

    /** Shows the button with the given id as the selected one. */
    public void setFocus(int itemId) {
        // The id is stored even if no child has it, in which case no button is shown selected.
        selectedItemId = itemId;
        // Every child is set, so the previously selected button is cleared in the same pass.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(child.getId() == itemId);
        }
    }

    public void setOnRollClickListener(View.OnClickListener listener) {
        rollButton.setOnClickListener(listener);
    }

    public void setOnCardClickListener(View.OnClickListener listener) {
        cardButton.setOnClickListener(listener);
    }

    public void setOnMapClickListener(View.OnClickListener listener) {
        mapButton.setOnClickListener(listener);
    }

    public void setOnOptionsClickListener(View.OnClickListener listener) {
        optionsButton.setOnClickListener(listener);
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    // The lists call the buttons by these names too.

    public void setOnCardListClickListener(View.OnClickListener listener) {
        // These aliases only forward, so setting two names of the same button leaves just the
        // later listener.
        setOnCardClickListener(listener);
    }

    public void setOnCardClick(View.OnClickListener listener) {
        setOnCardClickListener(listener);
    }

    /** The store lists' button to the card list. */
    public void setOnMapBtnListener(View.OnClickListener listener) {
        // This goes to the card button's listener, not the map button's.
        setOnCardClickListener(listener);
    }

    public void setOnRollClick(View.OnClickListener listener) {
        setOnRollClickListener(listener);
    }

    public void setOnListBtnListener(View.OnClickListener listener) {
        setOnRollClickListener(listener);
    }

    public void setOnMapClick(View.OnClickListener listener) {
        setOnMapClickListener(listener);
    }

    /**
     * Forwards to the map button.
     */
    public void setOnMapListBtnListener(View.OnClickListener listener) {
        setOnMapClickListener(listener);
    }

    public void setOnOptionsClick(View.OnClickListener listener) {
        setOnOptionsClickListener(listener);
    }

    public void setOnFilterClickListener(View.OnClickListener listener) {
        setOnOptionsClickListener(listener);
    }

    /**
     * Settings, filter and dialog names all land on the options button.
     */
    public void setOnSettingsBtnListener(View.OnClickListener listener) {
        setOnOptionsClickListener(listener);
    }

    public void setOnDialogClickListener(View.OnClickListener listener) {
        setOnOptionsClickListener(listener);
    }

    /**
     * Back maps to the close button.
     */
    public void setOnBackClick(View.OnClickListener listener) {
        setOnCloseClickListener(listener);
    }
}
