package com.lansabex.sso.agent.auth;

import androidx.fragment.app.FragmentActivity;

// Placeholder until the login issue writes the screen.
public class LoginActivity extends FragmentActivity {
}
