package app.ui;

// Where reports go; stored by name() and read back by valueOf.
public enum ReportMode {
    DEFAULT, NONE, PRIMARY, SECONDARY, TERTIARY, QUATERNARY, QUINARY, SENARY, ALTERNATE, FALLBACK, BASIC, ENHANCED
}
