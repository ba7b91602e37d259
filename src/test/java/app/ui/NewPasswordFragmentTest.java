package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

// The five password rules (case 11) read an InputBoxView and tick PWCheckBoxes, which cannot be built (their
// LayoutInflater comes from a hidden service name); the leading-space rule of the new password runs on its own.
public class NewPasswordFragmentTest {
    @Test
    public void newPasswordRejectsALeadingSpace() {
        LeadingSpaceFilter filter = new LeadingSpaceFilter(new NewPasswordFragment());
        assertEquals("", filter.filter(" ", 0, 1, null, 0, 0));
        assertEquals("a b", filter.filter("a b", 0, 3, null, 0, 0).toString());
    }
}
