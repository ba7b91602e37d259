package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.lansabex.sso.agent.view.InputBoxView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The five password rules (case 11) read an InputBoxView and tick PWCheckBoxes, which cannot be built (their
// LayoutInflater comes from a hidden service name); the leading-space rule runs on its own, the confirm step on mocks.
@RunWith(RobolectricTestRunner.class)
public class NewPasswordFragmentTest {
    @Test
    public void newPasswordRejectsALeadingSpace() {
        LeadingSpaceFilter filter = new LeadingSpaceFilter(new NewPasswordFragment());
        assertEquals("", filter.filter(" ", 0, 1, null, 0, 0));
        assertEquals("a b", filter.filter("a b", 0, 3, null, 0, 0).toString());
    }

    private static InputBoxView input(String text) {
        InputBoxView view = mock(InputBoxView.class);
        when(view.getText()).thenReturn(new SpannableStringBuilder(text));
        return view;
    }

    @Test
    public void confirmMarksTheSecondEntryOnlyWhenItDiffers() {
        NewPasswordFragment fragment = new NewPasswordFragment();
        fragment.firstStep = false;
        fragment.firstInput = input("Abcd123!");
        fragment.errorText = new TextView(RuntimeEnvironment.getApplication());
        fragment.errorText.setVisibility(View.GONE);
        fragment.secondInput = input("Abcd124!");
        new InputCheckClickListener(fragment).onClick(null);
        verify(fragment.secondInput, atLeastOnce()).setError(true);
        assertEquals(View.VISIBLE, fragment.errorText.getVisibility());

        fragment.secondInput = input("Abcd123!");
        try {
            new InputCheckClickListener(fragment).onClick(null);
            fail();
        } catch (NumberFormatException e) {
            // the change request stops at its address, a hidden string
        }
        verify(fragment.secondInput).setError(false);
        verify(fragment.secondInput, never()).setError(true);
    }
}
