/*
 * Writes the owning ActionView's form input into a Bundle, with one entry per field control keyed
 * by the field definition's key. Edit texts store their text and spinners store their selected
 * position.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cqmsw.zsq.client3790805.view.ActionView;

import java.util.ArrayList;

public final class FormStateSaver implements StateSaver {
  private ActionView actionView;

  public FormStateSaver(ActionView owner)
  {
    actionView = owner;
  }

  @Override
  public final void saveState(Bundle state)
  {
    EditText vText;
    Spinner vList;
    // Controls of any other type are skipped. A later control with the same key overwrites the
    // earlier entry.
    for (FieldControl pair : (ArrayList<FieldControl>) ActionView.getFieldControls(this.actionView)) {
      if ((pair.control instanceof EditText)) {
        vText = (EditText)pair.control;
        state.putString(pair.def.key,vText.getText().toString());
      } else if ((pair.control instanceof Spinner)) {
        vList = (Spinner)pair.control;
        // A spinner with nothing selected stores AdapterView.INVALID_POSITION, which is -1.
        state.putInt(pair.def.key,vList.getSelectedItemPosition());
      }
    }
  }
}
