/*
 * Checks a string against a floating-point literal grammar and parses only strings that pass.
 * isValidNumber moves one index forward through optional surrounding whitespace, a sign, then
 * digits with an optional fraction or the words NaN or Infinity, an exponent and a final f or d,
 * returning false at the first mismatch. parseDoubleOrNull turns both a rejection and a parse
 * failure into null.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class StringNumbers extends NumberSupport {
    public static final boolean isValidNumber(String str) {
        // end is inclusive. Characters at or below space count as whitespace on both sides, and an
        // empty or all-whitespace string is rejected.
        int end = str.length() - 1;
        int pos = 0;
        while (pos <= end && str.charAt(pos) <= ' ') {
            pos++;
        }
        if (pos > end) {
            return false;
        }
        while (end > pos && str.charAt(end) <= ' ') {
            end--;
        }
        // One optional sign is allowed, and something must follow it.
        if (str.charAt(pos) == '+' || str.charAt(pos) == '-') {
            pos++;
        }
        if (pos > end) {
            return false;
        }
        boolean hex = false;
        if (str.charAt(pos) == '0') {
            int next = pos + 1;
            // A lone 0, signed or not, is valid; for example, "-0" passes.
            if (next > end) {
                return true;
            }
            // "0x" prefix: hexadecimal mantissa, which must be followed by a binary exponent
            if ((str.charAt(next) | 0x20) == 120) {
                pos += 2;
                int digitsEnd = pos;
                while (digitsEnd <= end) {
                    char c = str.charAt(digitsEnd);
                    // Uses unsigned 16-bit arithmetic: c - 48 below 10 means a decimal digit, and
                    // (c | 0x20) - 97 below 6 means a to f in either case. The loop stops at the
                    // first character that is neither.
                    if ((c - 48 & 0xffff) >= 10 && ((c | 0x20) - 97 & 0xffff) >= 6) {
                        break;
                    }
                    digitsEnd++;
                }
                boolean hasIntegerDigits = pos != digitsEnd;
                if (digitsEnd <= end) {
                    boolean hasFractionDigits = false;
                    if (str.charAt(digitsEnd) == '.') {
                        digitsEnd++;
                        int fractionEnd = digitsEnd;
                        while (fractionEnd <= end) {
                            char c = str.charAt(fractionEnd);
                            if ((c - 48 & 0xffff) >= 10 && ((c | 0x20) - 97 & 0xffff) >= 6) {
                                break;
                            }
                            fractionEnd++;
                        }
                        hasFractionDigits = digitsEnd != fractionEnd;
                        digitsEnd = fractionEnd;
                    }
                    // At least one hex digit is needed before or after the point, so "0x." fails.
                    if (hasIntegerDigits || hasFractionDigits) {
                        pos = digitsEnd;
                    } else {
                        pos = -1;
                    }
                } else {
                    pos = -1;
                }
                if (pos == -1 || pos > end) {
                    return false;
                }
                hex = true;
            }
        }
        if (!hex) {
            int digitsEnd = pos;
            // Decimal digits come before an optional point, then fraction digits; at least one
            // side must have digits.
            while (digitsEnd <= end && (str.charAt(digitsEnd) - 48 & 0xffff) < 10) {
                digitsEnd++;
            }
            boolean hasIntegerDigits = pos != digitsEnd;
            if (digitsEnd > end) {
                pos = digitsEnd;
            } else {
                boolean hasFractionDigits = false;
                if (str.charAt(digitsEnd) == '.') {
                    digitsEnd++;
                    pos = digitsEnd;
                    while (pos <= end && (str.charAt(pos) - 48 & 0xffff) < 10) {
                        pos++;
                    }
                    hasFractionDigits = digitsEnd != pos;
                } else {
                    pos = digitsEnd;
                }
                if (!hasIntegerDigits && !hasFractionDigits) {
                    String special;
                    // With no digits, the rest must be exactly NaN (end is pos + 2) or Infinity
                    // (end is pos + 7), matched case-sensitively at pos; for example, "-Infinity"
                    // passes.
                    if (end == pos + 2) {
                        special = "NaN";
                    } else if (end == pos + 7) {
                        special = "Infinity";
                    } else {
                        special = null;
                    }
                    if (special == null || StringsKt.indexOf(str, special, pos, false) != pos) {
                        pos = -1;
                    } else {
                        pos = end + 1;
                    }
                }
            }
            if (pos == -1) {
                return false;
            }
            if (pos > end) {
                return true;
            }
        }
        int expPos = pos + 1;
        int marker = str.charAt(pos) | 0x20;
        // The exponent marker is e for decimal and p for hex. Without it, a decimal number may end
        // only in a single f or d, as in "2.5f", while a hex number fails.
        if (marker != (hex ? 112 : 101)) {
            return !hex && (marker == 102 || marker == 100) && expPos > end;
        }
        if (expPos > end) {
            return false;
        }
        // An exponent may carry one sign, but at least one more character must follow it.
        if (str.charAt(expPos) == '+' || str.charAt(expPos) == '-') {
            expPos = pos + 2;
            if (expPos > end) {
                return false;
            }
        }
        while (expPos <= end && (str.charAt(expPos) - 48 & 0xffff) < 10) {
            expPos++;
        }
        // Exponent digits may run to the end, as in "1e10", or be followed by exactly one final f
        // or d, as in "0x1p3d".
        if (expPos > end) {
            return true;
        }
        if (expPos != end) {
            return false;
        }
        int suffix = str.charAt(expPos) | 0x20;
        return suffix == 102 || suffix == 100;
    }

    /**
     * Returns null both for strings the check rejects and for any NumberFormatException from
     * Double.parseDouble. For example, " 12 " gives 12.0 and "1e" gives null.
     */
    public static Double parseDoubleOrNull(String str) {
        try {
            if (isValidNumber(str)) {
                return Double.valueOf(Double.parseDouble(str));
            }
            return null;
        } catch (NumberFormatException ignored) {
            return null;
        }
    }
}
