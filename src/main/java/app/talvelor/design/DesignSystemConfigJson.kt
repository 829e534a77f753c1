/*
 * Holds the design tokens as one JSON text in a compile-time constant, so the default theme can be
 * read without any file or network access. Values are reached by indirection: an element or style
 * stores a key, and that key is looked up in a second map to get the value. Every colour key named
 * under gradients and elements, and every size, weight, line-height and family token named by a
 * style, exists in its map, so looking up the shipped values never misses. Each style group
 * (display, headings, body, label) holds the same six names, from xSmall to large. All numbers are
 * JSON strings, not JSON numbers.
 */
package app.talvelor.design

/**
 * The design system's bundled config (read into models.DesignSystemConfig by Gson): colour keys to
 * hex values; gradients and elements name colour keys; typography styles name tokens of the
 * fontSize, fontWeights, lineHeights and fontFamilies maps (sizes and line heights in whole sp).
 * UiDesignHelper starts from it, and it is used when a stored design token lacks a section.
 */
object DesignSystemConfigJson {
    /**
     * This is a raw string, so a dollar sign in a new value would start a Kotlin template; the
     * leading newline and indentation are only JSON whitespace. Colours are six-digit #RRGGBB with
     * no alpha byte. For example, body.medium700 resolves size16 to 16, bold to Bold, lh24 to 24
     * and satoshi to Satoshi, giving 16 sp bold Satoshi text on 24 sp lines. surface.primary
     * resolves grey900 to #212121, and primaryGradient runs linearly at -20deg from blue500
     * (#2196F3) to blue700 (#1976D2). Some names resolve alike, such as medium and medium700 under
     * display and headings, or small and small500 under label, so editing one leaves the other
     * unchanged.
     */
    const val designSystemConfigJson = """
{
  "tokenVersion": "1",
  "color": {
    "white": "#FFFFFF",
    "black": "#000000",
    "grey50": "#FAFAFA",
    "grey100": "#F5F5F5",
    "grey200": "#EEEEEE",
    "grey300": "#E0E0E0",
    "grey400": "#BDBDBD",
    "grey500": "#9E9E9E",
    "grey600": "#757575",
    "grey700": "#616161",
    "grey800": "#424242",
    "grey900": "#212121",
    "blue50": "#E3F2FD",
    "blue200": "#90CAF9",
    "blue500": "#2196F3",
    "blue700": "#1976D2",
    "green50": "#E8F5E9",
    "green500": "#4CAF50",
    "green700": "#388E3C",
    "red50": "#FFEBEE",
    "red500": "#F44336",
    "red700": "#D32F2F",
    "yellow50": "#FFF8E1",
    "yellow500": "#FFC107",
    "yellow700": "#FFA000"
  },
  "gradients": {
    "primaryGradient": { "direction": "-20deg", "type": "linear", "colors": ["blue500", "blue700"] },
    "secondaryGradient": { "direction": "-20deg", "type": "linear", "colors": ["blue50", "white"] },
    "tertiaryGradient": { "direction": "180deg", "type": "linear", "colors": ["grey200", "white"] }
  },
  "elements": {
    "surface": {
      "primary": "grey900",
      "secondary": "grey100",
      "tertiary": "grey200",
      "inverse": "white",
      "caution": "yellow50",
      "negative": "red50",
      "positive": "green50",
      "selected": "blue50",
      "disabled": "grey300"
    },
    "content": {
      "primary": "grey900",
      "secondary": "grey600",
      "tertiary": "grey500",
      "inverse": "white",
      "caution": "yellow700",
      "negative": "red700",
      "positive": "green700",
      "selected": "blue700",
      "disabled": "grey400"
    },
    "border": {
      "primary": "grey900",
      "secondary": "grey300",
      "tertiary": "grey200",
      "inverse": "white",
      "caution": "yellow500",
      "negative": "red500",
      "positive": "green500",
      "selected": "blue500",
      "disabled": "grey300"
    },
    "canvas": {
      "primary": "white",
      "secondary": "grey50",
      "tertiary": "grey100",
      "inverse": "grey900",
      "caution": "yellow50",
      "negative": "red50",
      "positive": "green50",
      "selected": "blue50",
      "disabled": "grey200"
    }
  },
  "typography": {
    "fontSize": { "size12": "12", "size14": "14", "size16": "16", "size18": "18", "size20": "20", "size24": "24", "size28": "28", "size32": "32", "size40": "40" },
    "fontWeights": { "regular": "Regular", "medium": "Medium", "bold": "Bold" },
    "lineHeights": { "lh16": "16", "lh20": "20", "lh24": "24", "lh28": "28", "lh32": "32", "lh36": "36", "lh40": "40", "lh48": "48" },
    "fontFamilies": { "satoshi": "Satoshi" },
    "display": {
      "xSmall": { "fontSize": "size24", "fontWeight": "bold", "lineHeight": "lh32", "fontFamily": "satoshi" },
      "small": { "fontSize": "size28", "fontWeight": "bold", "lineHeight": "lh36", "fontFamily": "satoshi" },
      "small500": { "fontSize": "size28", "fontWeight": "medium", "lineHeight": "lh36", "fontFamily": "satoshi" },
      "medium": { "fontSize": "size32", "fontWeight": "bold", "lineHeight": "lh40", "fontFamily": "satoshi" },
      "medium700": { "fontSize": "size32", "fontWeight": "bold", "lineHeight": "lh40", "fontFamily": "satoshi" },
      "large": { "fontSize": "size40", "fontWeight": "bold", "lineHeight": "lh48", "fontFamily": "satoshi" }
    },
    "headings": {
      "xSmall": { "fontSize": "size16", "fontWeight": "bold", "lineHeight": "lh20", "fontFamily": "satoshi" },
      "small": { "fontSize": "size18", "fontWeight": "bold", "lineHeight": "lh24", "fontFamily": "satoshi" },
      "small500": { "fontSize": "size18", "fontWeight": "medium", "lineHeight": "lh24", "fontFamily": "satoshi" },
      "medium": { "fontSize": "size20", "fontWeight": "bold", "lineHeight": "lh28", "fontFamily": "satoshi" },
      "medium700": { "fontSize": "size20", "fontWeight": "bold", "lineHeight": "lh28", "fontFamily": "satoshi" },
      "large": { "fontSize": "size24", "fontWeight": "bold", "lineHeight": "lh32", "fontFamily": "satoshi" }
    },
    "body": {
      "xSmall": { "fontSize": "size12", "fontWeight": "regular", "lineHeight": "lh16", "fontFamily": "satoshi" },
      "small": { "fontSize": "size14", "fontWeight": "regular", "lineHeight": "lh20", "fontFamily": "satoshi" },
      "small500": { "fontSize": "size14", "fontWeight": "medium", "lineHeight": "lh20", "fontFamily": "satoshi" },
      "medium": { "fontSize": "size16", "fontWeight": "regular", "lineHeight": "lh24", "fontFamily": "satoshi" },
      "medium700": { "fontSize": "size16", "fontWeight": "bold", "lineHeight": "lh24", "fontFamily": "satoshi" },
      "large": { "fontSize": "size18", "fontWeight": "regular", "lineHeight": "lh28", "fontFamily": "satoshi" }
    },
    "label": {
      "xSmall": { "fontSize": "size12", "fontWeight": "medium", "lineHeight": "lh16", "fontFamily": "satoshi" },
      "small": { "fontSize": "size14", "fontWeight": "medium", "lineHeight": "lh20", "fontFamily": "satoshi" },
      "small500": { "fontSize": "size14", "fontWeight": "medium", "lineHeight": "lh20", "fontFamily": "satoshi" },
      "medium": { "fontSize": "size16", "fontWeight": "medium", "lineHeight": "lh20", "fontFamily": "satoshi" },
      "medium700": { "fontSize": "size16", "fontWeight": "bold", "lineHeight": "lh20", "fontFamily": "satoshi" },
      "large": { "fontSize": "size18", "fontWeight": "medium", "lineHeight": "lh24", "fontFamily": "satoshi" }
    }
  }
}
"""
}
