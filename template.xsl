<?xml version="1.0" encoding="UTF-8"?>
<!-- Writes any report's XML as an HTML page of nested tables; the stylesheets of res/ import it and
     set the title. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="html" encoding="UTF-8"/>
	<xsl:variable name="titulo">Reporte</xsl:variable>

	<xsl:template match="/">
		<html>
			<head><title><xsl:value-of select="$titulo"/></title></head>
			<body>
				<h1><xsl:value-of select="$titulo"/></h1>
				<xsl:apply-templates select="*"/>
			</body>
		</html>
	</xsl:template>

	<xsl:template match="*">
		<table border="1">
			<tr>
				<th><xsl:value-of select="name()"/></th>
				<td>
					<xsl:for-each select="@*">
						<xsl:value-of select="concat(name(), ': ', ., ' ')"/>
					</xsl:for-each>
					<xsl:value-of select="text()"/>
					<xsl:apply-templates select="*"/>
				</td>
			</tr>
		</table>
	</xsl:template>
</xsl:stylesheet>
