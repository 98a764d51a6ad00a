<?xml version="1.0"?>
<!-- AndroidX defines these attributes in another format than the support library: its copies become plain references. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
    <xsl:variable name="clashing" select="' actionBarSize alphabeticModifiers autoSizeTextType backgroundTintMode buttonGravity buttonTintMode displayOptions fontProviderFetchStrategy fontProviderFetchTimeout fontStyle iconTintMode navigationMode numericModifiers showAsAction showDividers thumbTintMode tickMarkTintMode tintMode trackTintMode '"/>
    <xsl:template match="@*|node()"><xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy></xsl:template>
    <xsl:template match="attr[contains($clashing, concat(' ', @name, ' '))]"><attr name="{@name}"/></xsl:template>
</xsl:stylesheet>
