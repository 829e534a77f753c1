/*
 * Resolves design tokens from a JSON config that Gson parses when the object is first used;
 * initialize can replace it. Most lookups take two steps. Element, gradient and typography getters
 * return token names or FontStyle strings, and callers turn these into Compose values through
 * getColor, toSp, toFontWeight and toFontFamily. Keys missing from the config fall back to
 * hard-coded defaults. The nested enums carry the string keys callers pass to the getters.
 */
package app.talvelor.design.designSystem

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.core.graphics.toColorInt
import app.talvelor.design.DesignSystemConfigJson
import app.talvelor.design.cards.theme.fontStyleSatoshiV2
import app.talvelor.design.models.DesignSystemConfig
import app.talvelor.design.models.FontStyle
import app.talvelor.design.models.GradientConfig
import com.google.gson.Gson
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

object UiDesignHelper {
    val gson = Gson()

    /**
     * This is parsed once, when the object is initialised, and it seeds designSystemConfig.
     */
    private val configDataClass = gson.fromJson(
        DesignSystemConfigJson.designSystemConfigJson,
        DesignSystemConfig::class.java
    )
    /**
     * Every lookup reads this field, so a replacement through initialize affects only calls made
     * after it.
     */
    private var designSystemConfig: DesignSystemConfig = configDataClass

    // Color functions
    fun getColor(name: String): Color {
        val colorValue = designSystemConfig.color?.get(name)
        // The color map goes from token name to colour string. An unknown name gives
        // Color.Unspecified, which Compose treats as unset. A string toColorInt cannot parse
        // throws IllegalArgumentException.
        return colorValue?.let { Color(it.toColorInt()) } ?: Color.Unspecified
    }

    /**
     * The output keeps the order and length of colorKeys, and each missing key becomes black
     * "#000000".
     */
    fun getHexColorCodes(colorKeys: List<String>): List<String> {
        return colorKeys.map {
            designSystemConfig.color?.get(it) ?: "#000000"
        }
    }

    // Gradient functions
    fun getGradient(name: String): GradientConfig {
        // The fallback names the tokens "grey200" and "white", so the color map needs those keys
        // to draw it.
        return designSystemConfig.gradients?.get(name)
            ?: GradientConfig(
                direction = "-20deg",
                type = "linear",
                colors = listOf("grey200", "white")
            )
    }

    fun toBrush(
        gradientConfig: GradientConfig,
        density: Density,
    ): Brush {
        // Map color references to actual Color values
        val colorList = gradientConfig.colors.map { colorRef ->
            Color(android.graphics.Color.parseColor(designSystemConfig.color?.get(colorRef)))
        }

        // Both branches return a brush with Compose's default start and end points, which run from
        // the top-left to the bottom-right of the drawn area.
        if (gradientConfig.type == "linear") {
            // For linear gradients
            val angle = gradientConfig.direction
                .replace("deg", "")
                .toFloatOrNull() ?: 0f

            // The angle is converted but not applied to the brush
            val radians = Math.toRadians(angle.toDouble())

            // For simplicity, we'll use a standard linear gradient
            return Brush.linearGradient(
                colors = colorList
            )
        } else {
            return Brush.linearGradient(
                colors = colorList
            )
        }
    }

    /**
     * This is declared inside the object, so callers need UiDesignHelper in scope, for example
     * with(UiDesignHelper), to use it.
     */
    fun Modifier.gradientBackground(
        colors: List<String>,
        direction: String,
    ): Modifier {
        val colorList = colors.map { colorRef ->
            Color(android.graphics.Color.parseColor(designSystemConfig.color?.get(colorRef)))
        }

        // "180deg" gives 180f. A string that is not numeric once "deg" is removed gives 0f, which
        // runs from bottom to top.
        val angleInDegrees = direction
            .replace("deg", "")
            .toFloatOrNull() ?: 0f

        // The line is worked out at draw time, so it uses the laid-out size of the element.
        return drawBehind {
            val radians = Math.toRadians(angleInDegrees.toDouble())
            val cos = cos(radians).toFloat()
            val sin = sin(radians).toFloat()

            // CSS angles, as the config's "180deg" (top to bottom) is meant: 0deg points up, 90deg
            // right. The line runs through the centre, long enough to reach the far corners.
            val half = (abs(size.width * sin) + abs(size.height * cos)) / 2
            // Compose's y axis grows downward, so adding cos places the start below the centre for
            // angles near 0deg.
            val start = Offset(center.x - sin * half, center.y + cos * half)
            val end = Offset(center.x + sin * half, center.y - cos * half)

            // The fill covers the whole bounds and draws behind the element's own content.
            drawRect(
                brush = Brush.linearGradient(
                    colors = colorList,
                    start = start,
                    end = end
                ),
                size = size
            )
        }
    }

    /**
     * This returns a token name, not a colour, and callers pass it to getColor. getContent,
     * getBorder and getCanvas follow the same rule with their own defaults.
     */
    fun getSurface(name: String): String {
        return designSystemConfig.elements?.surface?.get(name) ?: "grey900"
    }

    fun getContent(name: String): String {
        return designSystemConfig.elements?.content?.get(name) ?: "grey900"
    }

    fun getBorder(name: String): String {
        return designSystemConfig.elements?.border?.get(name) ?: "grey200"
    }

    fun getCanvas(name: String): String {
        return designSystemConfig.elements?.canvas?.get(name) ?: "white"
    }

    // Text utilities
    fun getHeading(name: String): FontStyle {
        // A heading entry holds keys into the shared fontSize, fontWeights, lineHeights and
        // fontFamilies scales. Each field falls back on its own, so a heading whose fontSize key
        // is missing from the scale still gets "14" while its other fields resolve.
        val headingStyle = designSystemConfig.typography?.headings?.get(name)
        val typography = designSystemConfig.typography
        return FontStyle(
            fontSize = typography?.fontSize?.get(headingStyle?.fontSize) ?: "14",
            fontWeight = typography?.fontWeights?.get(headingStyle?.fontWeight) ?: "Medium",
            lineHeight = typography?.lineHeights?.get(headingStyle?.lineHeight) ?: "5",
            fontFamily = typography?.fontFamilies?.get(headingStyle?.fontFamily) ?: "fontStyleSatoshiV2"
        )
    }

    fun getBody(name: String): FontStyle {
        val bodyStyle = designSystemConfig.typography?.body?.get(name)
        val typography = designSystemConfig.typography
        return FontStyle(
            fontSize = typography?.fontSize?.get(bodyStyle?.fontSize) ?: "14",
            fontWeight = typography?.fontWeights?.get(bodyStyle?.fontWeight) ?: "Medium",
            lineHeight = typography?.lineHeights?.get(bodyStyle?.lineHeight) ?: "5",
            fontFamily = typography?.fontFamilies?.get(bodyStyle?.fontFamily) ?: "fontStyleSatoshiV2"
        )
    }

    /**
     * This uses the same two-level lookup as getHeading, keyed by label size.
     */
    fun getLabel(size: String): FontStyle {
        val labelStyle = designSystemConfig.typography?.label?.get(size)
        val typography = designSystemConfig.typography
        return FontStyle(
            fontSize = typography?.fontSize?.get(labelStyle?.fontSize) ?: "14",
            fontWeight = typography?.fontWeights?.get(labelStyle?.fontWeight) ?: "Medium",
            lineHeight = typography?.lineHeights?.get(labelStyle?.lineHeight) ?: "5",
            fontFamily = typography?.fontFamilies?.get(labelStyle?.fontFamily) ?: "fontStyleSatoshiV2"
        )
    }

    fun getDisplay(name: String): FontStyle {
        val displayStyle = designSystemConfig.typography?.display?.get(name)
        val typography = designSystemConfig.typography
        return FontStyle(
            fontSize = typography?.fontSize?.get(displayStyle?.fontSize) ?: "14",
            fontWeight = typography?.fontWeights?.get(displayStyle?.fontWeight) ?: "Medium",
            lineHeight = typography?.lineHeights?.get(displayStyle?.lineHeight) ?: "5",
            fontFamily = typography?.fontFamilies?.get(displayStyle?.fontFamily) ?: "fontStyleSatoshiV2"
        )
    }

    fun toSp(value: String): TextUnit {
        // The value must be a whole number: "14" gives 14.sp, while "14.5" throws
        // NumberFormatException.
        return value.toInt().sp
    }

    fun toFontWeight(weight: String): FontWeight {
        // Matching is exact and case-sensitive, so any other string, such as "SemiBold", gives
        // FontWeight.Normal.
        return when (weight) {
            "Bold" -> FontWeight.Bold
            "Medium" -> FontWeight.Medium
            else -> FontWeight.Normal
        }
    }

    fun toFontFamily(family: String): FontFamily {
        // Every input, including the getters' default "fontStyleSatoshiV2", resolves to the same
        // family.
        return when (family) {
            "Satoshi" -> fontStyleSatoshiV2
            else -> fontStyleSatoshiV2
        }
    }

    // Initialize with custom config
    fun initialize(designSystemConfig: DesignSystemConfig) {
        // The whole config is swapped rather than merged, so keys the new config lacks fall to the
        // defaults.
        this.designSystemConfig = designSystemConfig
    }

    /**
     * value holds the string key. The getters take plain strings, so callers pass, for example,
     * Types.PRIMARY.value.
     */
    enum class Types(val value: String) {
        CAUTION("caution"),
        PRIMARY("primary"),
        SECONDARY("secondary"),
        TERTIARY("tertiary"),
        NEGATIVE("negative"),
        POSITIVE("positive"),
        SELECTED("selected"),
        INVERSE("inverse"),
        DISABLED("disabled")
    }

    enum class Size(val value: String) {
        SMALL("small"),
        MEDIUM("medium"),
        /**
         * Map lookups are case-sensitive, so the camel-case "xSmall" must match the config key
         * exactly.
         */
        XSMALL("xSmall"),
        SMALL500("small500"),
        MEDIUM700("medium700"),
        LARGE("large")
    }

    /**
     * These values suit getGradient, and any name not in gradients gets the fallback gradient.
     */
    enum class GradientType(val value: String) {
        PRIMARY_GRADIENT("primaryGradient"),
        SECONDARY_GRADIENT("secondaryGradient"),
        TERTIARY_GRADIENT("tertiaryGradient")
    }
}
