/*
 * Immutable triple of scale, alpha and radius with value equality, so two instances built from the
 * same numbers compare equal and hash alike.
 */
package app.wiggle;


public final class WiggleButtonParams {
    public final float scale;
    public final float alpha;
    public final float radius;

    public WiggleButtonParams(float scale, float alpha, float radius) {
        this.scale = scale;
        this.alpha = alpha;
        this.radius = radius;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WiggleButtonParams)) {
            return false;
        }
        WiggleButtonParams sparkleDonutParameters = (WiggleButtonParams) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(this.scale, sparkleDonutParameters.scale) == 0 && Float.compare(this.alpha, sparkleDonutParameters.alpha) == 0 && Float.compare(this.radius, sparkleDonutParameters.radius) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal to (hash(scale) * 31 + hash(alpha)) * 31 + hash(radius).
        return Float.hashCode(this.radius) + (Float.hashCode(this.scale) * 31 + Float.hashCode(this.alpha)) * 31;
    }

    @Override
    public final String toString() {
        // Produces text such as WiggleButtonParams(scale=1.2, alpha=0.99, radius=5.5).
        StringBuilder sb = new StringBuilder("WiggleButtonParams(scale=");
        sb.append(this.scale);
        sb.append(", alpha=");
        sb.append(this.alpha);
        sb.append(", radius=");
        sb.append(this.radius);
        sb.append(')');
        return sb.toString();
    }
}
